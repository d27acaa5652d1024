/*
 * Joins an event for the UI. It first checks that any required access code is stored and that the
 * user may enter. It then loads the event with its components, attends it when authorized, and
 * stores it as the current event. Next it loads the default component and the banners and
 * prefetches banner images. Outcomes reach the screen as JoinEventUIState values on
 * joinEventLiveData, while other network errors go to networkLiveData. validateAccessCode stores a
 * code the server accepts, so a later joinEvent passes the access-code gate. Every subscription is
 * held in compositeDisposable until the ViewModel is cleared.
 */
package com.quaderel.app.ui.global.joinevent

import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.firebase.FirebaseTracker
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.domain.banner.body.GetBannersFromEventDomainBody as BannerIdBody
import com.quaderel.domain.banner.body.LoadBannersDomainBody
import com.quaderel.domain.banner.model.BannerDomainModel
import com.quaderel.domain.banner.usecase.GetBannersFromEventUseCase
import com.quaderel.domain.banner.usecase.LoadBannersUseCase
import com.quaderel.domain.component.body.LoadDefaultComponentDomainBody
import com.quaderel.domain.component.usecase.LoadDefaultComponentUseCase
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.model.InsertEventWithComponentsDomainBody
import com.quaderel.domain.event.model.LoadEventDomainBody
import com.quaderel.domain.event.model.ValidateAccessCodeDomainBody
import com.quaderel.domain.event.usecase.AttendEventUseCase
import com.quaderel.domain.event.usecase.LoadEventWithComponentsUseCase
import com.quaderel.domain.event.usecase.SetAsCurrentEventUseCase
import com.quaderel.domain.event.usecase.ValidateAccessCodeUseCase
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.repository.storage.AuthorizationRepository
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.repository.notifier.DomainNotifier as WorkRepository
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import com.squareup.picasso.Picasso

class JoinEventViewModel(
    private val _setAsCurrentEventUseCase: SetAsCurrentEventUseCase,
    private val _loadEventWithComponentsUseCase: LoadEventWithComponentsUseCase,
    private val _attendEventUseCase: AttendEventUseCase,
    private val _validateAccessCodeUseCase: ValidateAccessCodeUseCase,
    private val _authorizationRepository: AuthorizationRepository,
    private val _loadDefaultComponentUseCase: LoadDefaultComponentUseCase,
    private val _loadBannersUseCase: LoadBannersUseCase,
    private val _getBannersFromEventUseCase: GetBannersFromEventUseCase,
    private val _storageRepository: StorageRepository,
    private val _workRepository: WorkRepository
) : ViewModel() {

    /**
     * Receives errors that the join and validation handlers do not map to a JoinEventUIState.
     */
    val networkLiveData = NetworkLiveData()
    /**
     * Handed, together with networkLiveData, to the join chain's observer in ONLY_LOADING mode.
     */
    val loadingScreenLiveData = NetworkLiveData()
    /**
     * Carries every screen outcome of joinEvent and validateAccessCode.
     */
    val joinEventLiveData = SingleLiveEvent<JoinEventUIState>()

    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Gates run in this order: access code first, then authorization. For example, accessType
     * "open" with isAuthorized false proceeds only when isAuthorizeActivityShown is true;
     * otherwise AuthorizationRequired is posted. accessType "none" always proceeds once the code
     * check passes.
     */
    fun joinEvent(
        event: EventDomainModel,
        isAuthorized: Boolean,
        isAuthorizeActivityShown: Boolean
    ) {
        if (accessCodeExists(event)) {
            if (isAuthorized || event.accessType == "none" ||
                (isAuthorizeActivityShown && event.accessType == "open")
            ) {
                // Shared by both flatMaps and doExtraOnSuccess. Setting it to false in the first
                // step makes the banner step and the success handler do nothing, because
                // NoComponents has already been posted.
                var hasComponents = true
                compositeDisposable.add(
                    _loadEventWithComponentsUseCase
                        .execute(LoadEventDomainBody(event.id))
                        .flatMap { eventWithComponents ->
                            return@flatMap when {
                                // A null or empty component list ends the join here. The emitted
                                // false is dropped by the map that follows, which re-emits
                                // eventWithComponents.
                                eventWithComponents.components.isNullOrEmpty() -> {
                                    hasComponents = false
                                    joinEventLiveData.value = JoinEventUIState.NoComponents
                                    Single.just(false)
                                }
                                // Authorization is read again at load time, separately from the
                                // isAuthorized argument. The event is stored as current only after
                                // attend succeeds, and a failed attend errors the whole chain.
                                _authorizationRepository.isAuthorized() -> {
                                    _attendEventUseCase.execute(listOf(eventWithComponents.event.id))
                                        .flatMap {
                                            _setAsCurrentEventUseCase
                                                .execute(
                                                    InsertEventWithComponentsDomainBody(
                                                        eventWithComponents.event,
                                                        eventWithComponents.components.orEmpty()
                                                    )
                                                )
                                        }
                                }
                                else -> {
                                    // Without authorization the attend call is skipped, and the
                                    // event is still stored as current.
                                    _setAsCurrentEventUseCase
                                        .execute(
                                            InsertEventWithComponentsDomainBody(
                                                eventWithComponents.event,
                                                eventWithComponents.components.orEmpty()
                                            )
                                        )
                                }
                            }.map { eventWithComponents }
                        }
                        .flatMap { eventWithComponents ->
                            if (!hasComponents) {
                                // Still yields a success, but doExtraOnSuccess returns early
                                // because hasComponents is false.
                                return@flatMap Single.just<List<BannerDomainModel>>(listOf())
                            }
                            // The default component's result is ignored. Its success only gates
                            // the banner loading that follows.
                            _loadDefaultComponentUseCase
                                .execute(
                                    LoadDefaultComponentDomainBody(
                                        eventWithComponents.components.orEmpty()
                                    )
                                )
                                .flatMap {
                                    // Only the first BannerComponent is used. Any further ones are
                                    // ignored.
                                    val component = eventWithComponents.components?.firstOrNull { it.componentType == "BannerComponent" }

                                    if (component != null) {
                                        // The result of loading the banners is discarded. The list
                                        // passed on is read back per event id by
                                        // getBannersFromEvent.
                                        _loadBannersUseCase
                                            .execute(
                                                LoadBannersDomainBody(
                                                    component.eventId,
                                                    component.id
                                                )
                                            )
                                            .flatMap {
                                                _getBannersFromEventUseCase.execute(
                                                    BannerIdBody(eventWithComponents.event.id)
                                                )
                                            }
                                    } else {
                                        // An event without a banner component still joins
                                        // successfully, with no banners to prefetch.
                                        return@flatMap Single.just<List<BannerDomainModel>>(listOf())
                                    }
                                }
                        }
                        .map { banners: List<BannerDomainModel> ->
                            // Prefetch banner images into Picasso's cache
                            banners.forEach { banner ->
                                Picasso.get().load(banner.image?.url).fetch()
                            }
                            // The banner list itself is not passed on. Each success emits true,
                            // and the image fetches run without being awaited.
                            true
                        }
                        .subscribeWith(object :
                            NetworkSingleObserver<Boolean>(
                                networkLiveData,
                                loadingScreenLiveData,
                                NetworkObserverMode.ONLY_LOADING
                            ) {
                            // Runs only for events that have components. The event id is set on
                            // both trackers before the attendance is logged, and work is scheduled
                            // before JoinSuccess is posted.
                            override fun doExtraOnSuccess(value: Boolean) {
                                if (!hasComponents) return
                                FirebaseTracker.setEventId(event.id)
                                Analytics.setEventId(event.id)
                                Analytics.logEventAttended()
                                _workRepository.scheduleWorkForEvent(event.id)
                                joinEventLiveData.value =
                                    JoinEventUIState.JoinSuccess
                            }

                            override fun doExtraOnError(error: Throwable) {
                                // A whitelist rejection shows the server message, or an empty
                                // string when it has none. An invalid stored access code reopens
                                // the code input with the failure flag set. Any other error goes
                                // to networkLiveData.
                                if (error is RestApiException.WhiteListException) {
                                    joinEventLiveData.value =
                                        JoinEventUIState.ShowWhiteListError(
                                            error.message ?: ""
                                        )
                                } else if (error is RestApiException.AccessCodeInvalid) {
                                    joinEventLiveData.value =
                                        JoinEventUIState.ShowAccessCodeInput(hasFailed = true)
                                } else {
                                    networkLiveData.onError(error)
                                }
                            }
                        })
                )
            } else {
                // The event needs a sign-in this user cannot skip, so nothing is loaded.
                joinEventLiveData.value = JoinEventUIState.AuthorizationRequired
            }
        } else {
            // A code is required but none is stored for this event, so the input is shown without
            // the failure flag.
            joinEventLiveData.value = JoinEventUIState.ShowAccessCodeInput(hasFailed = false)
        }
    }

    /**
     * True when the event needs no code, in which case storage is not read, or when any code is
     * stored for event.id. A stored code is not re-validated here.
     */
    private fun accessCodeExists(event: EventDomainModel): Boolean = !event.requiresAccessCode || _storageRepository.getAccessCodeForEvent(event.id) != null

    /**
     * Uses no loading observer. On success the code is saved before AccessCodeValidated is posted,
     * so any joinEvent started in response already finds the code.
     */
    fun validateAccessCode(eventId: Int, accessCode: String) {
        compositeDisposable.add(
            _validateAccessCodeUseCase
                .execute(
                    ValidateAccessCodeDomainBody(eventId, accessCode)
                )
                .subscribe({
                    saveAccessCode(eventId, accessCode)
                    joinEventLiveData.value = JoinEventUIState.AccessCodeValidated
                }, { throwable ->
                    if (throwable is RestApiException.AccessCodeInvalid) {
                        joinEventLiveData.value = JoinEventUIState.ShowAccessCodeInput(true)
                    } else {
                        networkLiveData.onError(throwable)
                    }
                })
        )
    }

    /**
     * The storage call takes the access code first and the event id second, the reverse of this
     * method's parameter order.
     */
    private fun saveAccessCode(eventId: Int, accessCode: String) =
        _storageRepository.setAccessCodeForEvent(accessCode, eventId)

    override fun onCleared() {
        // Disposes pending subscriptions so that no callback posts to the LiveData after clearing.
        // clear, unlike dispose, leaves the container usable.
        compositeDisposable.clear()
        super.onCleared()
    }
}
