/*
 * Loads the signed-in user's profile and exposes it through LiveData, along with the user's tags
 * narrowed to the current event, whether the availability button shows, and one-shot navigation to
 * the attendee list. A successful user load starts a second request for the current event, whose
 * id filters the user's tags before they reach tagsLiveData. A tag tap looks up the stored current
 * event id and asks for its attendee components before emitting a navigation state. All
 * subscriptions share one CompositeDisposable, cleared in onCleared.
 */
package com.quaderel.app.ui.global.profile.myprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.domain.component.usecase.GetAttendeeComponentsFromEventUseCase
import com.quaderel.domain.component.usecase.ShouldShowAvailabilityUseCase
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.user.GetMyProfileUseCase
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers

class MyProfileViewModel(
    private val _getCurrentEventUseCase: GetCurrentEventUseCase,
    private val _getMyProfileUseCase: GetMyProfileUseCase,
    private val _storageRepository: StorageRepository,
    private val _shouldShowAvailabilityUseCase: ShouldShowAvailabilityUseCase,
    private val _getAttendeeComponentsFromEventUseCase: GetAttendeeComponentsFromEventUseCase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Only ever receives NavigateToAttendees in this class.
     */
    val stateLiveData = SingleLiveEvent<MyProfileUIModel>()
    val availabilityButtonVisibilityLiveData = MutableLiveData<Boolean>()
    val userLiveData = MutableLiveData<UserDomainModel>()
    val tagsLiveData = MutableLiveData<List<ProfileTagDomainModel>>()

    fun getCurrentlyLoggedInUser() {
        compositeDisposable.add(
            _getMyProfileUseCase.execute().observeOn(AndroidSchedulers.mainThread()).subscribe(
                ::onGetUserSuccess,
                ::onGetUserError
            )
        )
    }

    /** The profile screen's names for loading the user and for a tapped tag. */
    fun loadCurrentUser() = getCurrentlyLoggedInUser()

    /**
     * This public Int overload is separate from the private List overload below, and Kotlin picks
     * between them by argument type, so it leads to navigation rather than tag filtering.
     */
    fun prepareUserTagsFromCurrentEvent(userTagId: Int) = findAttendeeComponentAndNavigate(userTagId)

    fun shouldShowAvailabilityButton() {
        compositeDisposable.add(
            _shouldShowAvailabilityUseCase.execute().subscribe(
                { availabilityButtonVisibilityLiveData.value = it },
                { }
            )
        )
    }

    // Keeps only the user's tags that belong to the current event
    private fun prepareUserTagsFromCurrentEvent(userTags: List<ProfileTagDomainModel>) {
        compositeDisposable.add(
            _getCurrentEventUseCase.execute()
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    val currentUserTags: List<ProfileTagDomainModel>
                    val currentEvent = it.value
                    // A null value means there is no current event, so no tag can match and an
                    // empty list is posted.
                    if (currentEvent != null) {
                        // Example: tags with event ids 3, 5 and 3 and a current event id of 3 keep
                        // the two tags from event 3.
                        currentUserTags = userTags.filter {
                            it.eventId == currentEvent.id
                        }
                    } else {
                        currentUserTags = listOf()
                    }
                    currentUserTags
                }.subscribe(
                    { tagsLiveData.value = it },
                    { }
                )
        )
    }

    fun findAttendeeComponentAndNavigate(userTagIdToFilter: Int) {
        // If no event id is stored, nothing is requested and no state is emitted.
        val currentEventId = _storageRepository.getCurrentEventId()
        if (currentEventId != null) {
            compositeDisposable.add(
                _getAttendeeComponentsFromEventUseCase.execute(EventIdDomainBody(currentEventId))
                    .subscribe(
                        {
                            // An empty component list emits nothing, so the screen stays where it
                            // is.
                            if (it.isNotEmpty()) {
                                stateLiveData.value =
                                    MyProfileUIModel.NavigateToAttendees(
                                        currentEventId,
                                        userTagIdToFilter
                                    )
                            }
                        },
                        {
                        }
                    )
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing pending subscriptions stops their callbacks from writing to LiveData after the
        // ViewModel is gone.
        compositeDisposable.clear()
    }

    private fun onGetUserSuccess(userDomainModel: UserDomainModel) {
        val userTags: List<ProfileTagDomainModel>? = userDomainModel.tags
        // When tags are null, tagsLiveData keeps its previous value.
        if (userTags != null) {
            // The tag filtering is asynchronous, so tagsLiveData can update after userLiveData is
            // set below.
            prepareUserTagsFromCurrentEvent(userTags)
        }
        userLiveData.value = userDomainModel
    }

    private fun onGetUserError(throwable: Throwable) {
    }
}
