/*
 * Each sign-in or registration call builds a Single and hands it to authorize. authorize chains
 * afterAuthorization after it, switches to the main thread and reports through a
 * NetworkSingleObserver: progress and network state go through the two NetworkLiveData, outcomes
 * through authorizationLiveData and messages through errorLiveData. setSourceViewTag and
 * setEventId only store state that is read later, so they must be called before a sign-in starts
 * to affect it.
 */
package com.quaderel.app.ui.global.authorize

import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.firebase.analytics.Analytics
import com.quaderel.app.firebase.analytics.AuthorizationTypeTag
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.global.authorize.gdpr.GdprSourceType
import com.quaderel.domain.agenda.assembly.AssignUnassignedSessionsAttendancesUseCase
import com.quaderel.domain.authorization.login.LoginDomainModel
import com.quaderel.domain.authorization.login.LoginUserWithEmailUseCase
import com.quaderel.domain.authorization.login.LoginUserWithFacebookUseCase
import com.quaderel.domain.authorization.login.LoginUserWithLinkedInUseCase
import com.quaderel.domain.authorization.login.LoginWithEmailDomainBody
import com.quaderel.domain.authorization.login.LoginWithFacebookDomainBody
import com.quaderel.domain.authorization.login.LoginWithLinkedInDomainBody
import com.quaderel.domain.authorization.register.RegisterDomainBody
import com.quaderel.domain.authorization.register.RegisterUserUseCase
import com.quaderel.domain.event.usecase.AttendEventUseCase
import com.quaderel.domain.event.usecase.GetAllLocalEventIdsUseCase
import com.quaderel.domain.event.usecase.LoadMyEventsUseCase
import com.quaderel.domain.exceptions.RestApiException
import com.quaderel.domain.repository.storage.AuthorizationRepository
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.user.LoadMyProfileUseCase
import com.quaderel.domain.wiring.Wiring
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Signs the user in (e-mail, Facebook, LinkedIn) or registers them, then brings the account up to
 * date: the events joined anonymously are attended, unassigned session attendances are assigned,
 * the user's events and profile are loaded. Ends with UserAuthorized, or GdprNotAccepted when the
 * server refuses a login for missing consent.
 */
class AuthorizationViewModel(
    private val _storageRepository: StorageRepository,
    private val _authorizationRepository: AuthorizationRepository,
    private val _registerUserUseCase: RegisterUserUseCase,
    private val _loginUserWithEmailUseCase: LoginUserWithEmailUseCase,
    private val _loginUserWithFacebookUseCase: LoginUserWithFacebookUseCase,
    private val _loginUserWithLinkedInUseCase: LoginUserWithLinkedInUseCase,
    private val _assignUnassignedSessionsAttendancesUseCase: AssignUnassignedSessionsAttendancesUseCase,
    private val _loadWiringUseCase: Wiring,
    private val _getAllLocalEventIdsUseCase: GetAllLocalEventIdsUseCase,
    private val _loadMyEventsUseCase: LoadMyEventsUseCase,
    private val _loadMyProfileUseCase: LoadMyProfileUseCase,
    private val _attendEventUseCase: AttendEventUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()

    val authorizationLiveData = SingleLiveEvent<AuthorizationUIModel>()
    /**
     * Another name for authorizationLiveData, returning the same object.
     */
    val authorizationStateLiveData get() = authorizationLiveData
    val errorLiveData = SingleLiveEvent<String>()
    val networkLiveData = NetworkLiveData()
    val networkCallLiveData = NetworkLiveData()

    private var _sourceViewTag: ViewTag? = null
    /**
     * -1 means no extra event, and afterAuthorization adds this id only when it is set and not
     * already among the stored ids.
     */
    private var _eventId: Int = NO_EVENT_ID

    fun setSourceViewTag(sourceViewTag: ViewTag?) {
        _sourceViewTag = sourceViewTag
    }

    /** An event to attend once authorized, besides those joined anonymously. */
    fun setEventId(eventId: Int) {
        _eventId = eventId
    }

    /**
     * With gdprAccepted true the GDPR source is dropped, so a GDPR refusal is then reported
     * through errorLiveData like any other request error instead of as GdprNotAccepted.
     */
    fun loginWithEmail(email: String, password: String, gdprAccepted: Boolean = false) {
        authorize(
            _loginUserWithEmailUseCase.execute(LoginWithEmailDomainBody(email, password)),
            AuthorizationTypeTag.EMAIL,
            GdprSourceType.EmailLogin(email, password).takeUnless { gdprAccepted }
        )
    }

    fun loginWithFacebook(token: String, gdprAccepted: Boolean = false) {
        authorize(
            _loginUserWithFacebookUseCase.execute(LoginWithFacebookDomainBody(token)),
            AuthorizationTypeTag.FACEBOOK,
            GdprSourceType.FacebookLogin(token).takeUnless { gdprAccepted }
        )
    }

    fun loginWithLinkedIn(token: String, gdprAccepted: Boolean = false) {
        authorize(
            _loginUserWithLinkedInUseCase.execute(LoginWithLinkedInDomainBody(token)),
            AuthorizationTypeTag.LINKEDIN,
            GdprSourceType.LinkedInLogin(token).takeUnless { gdprAccepted }
        )
    }

    /** Registration comes from the GDPR screen, so consent is already given. */
    fun register(firstName: String, lastName: String, email: String, password: String) {
        authorize(
            _registerUserUseCase.execute(RegisterDomainBody(email, firstName, lastName, password)).map { true },
            AuthorizationTypeTag.EMAIL,
            null
        )
    }

    private fun authorize(login: Single<*>, type: AuthorizationTypeTag, gdprSourceType: GdprSourceType?) {
        _compositeDisposable.add(
            login.flatMap { afterAuthorization() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : NetworkSingleObserver<Boolean>(networkLiveData, networkCallLiveData) {
                    override fun doExtraOnSuccess(response: Boolean) {
                        // The sign-in is logged to analytics only when a source view tag was set.
                        _sourceViewTag?.let { Analytics.logUserLoggedIn(it, type) }
                        authorizationLiveData.value = AuthorizationUIModel.UserAuthorized
                    }

                    override fun doExtraOnError(error: Throwable) {
                        // The checks run in order. A GDPR refusal counts only when a source was
                        // given; otherwise a request error shows its first entry's message, a
                        // not-authenticated error shows its own message, and any other error sets
                        // no message here.
                        if (gdprSourceType != null && isGdprRefusal(error)) {
                            authorizationLiveData.value = AuthorizationUIModel.GdprNotAccepted(gdprSourceType)
                        } else if (error is RestApiException.RequestException) {
                            errorLiveData.value = error.errors.first().message
                        } else if (error is RestApiException.NotAuthenticatedException) {
                            errorLiveData.value = error.message
                        }
                    }
                })
        )
    }

    /**
     * Attends the events stored on the device (and the one set with setEventId), loads the user's
     * events and profile (which stores the user's id), then assigns the session attendances made
     * anonymously to that user.
     */
    private fun afterAuthorization(): Single<Boolean> =
        _getAllLocalEventIdsUseCase.execute()
            .map { ids -> if (_eventId != NO_EVENT_ID && _eventId !in ids) ids + _eventId else ids }
            .flatMap { ids -> if (ids.isEmpty()) Single.just(true) else _attendEventUseCase.execute(ids) }
            .flatMap { _loadMyEventsUseCase.execute() }
            .flatMap { _loadMyProfileUseCase.execute() }
            .doOnSuccess { _storageRepository.setCurrentLoggedInUserId(it.id) }
            .flatMap { _assignUnassignedSessionsAttendancesUseCase.execute() }
            .map { _authorizationRepository.isAuthorized() }

    private fun isGdprRefusal(error: Throwable): Boolean =
        error is RestApiException.RequestException && error.errors.any { it.key?.contains(GDPR_ERROR_KEY) == true }

    override fun onCleared() {
        super.onCleared()
        // Disposes any sign-in still running, so its callbacks do not fire after the view model is
        // cleared.
        _compositeDisposable.clear()
    }

    private companion object {
        const val NO_EVENT_ID = -1
        const val GDPR_ERROR_KEY = "gdpr"
    }
}
