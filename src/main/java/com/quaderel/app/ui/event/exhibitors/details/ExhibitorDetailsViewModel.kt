/*
 * Backs the exhibitor details screen: it streams one exhibitor into exhibitorLiveData, turns a map
 * location into a navigation state once its component loads, and checks a video call before
 * posting a join state. Every Rx subscription goes into one CompositeDisposable that onCleared
 * clears, so no results arrive after the ViewModel is destroyed. Navigation and call results go
 * out through stateLiveData, and the call flow's loading and network state go through the two
 * NetworkLiveData fields. Failures while loading the exhibitor or map component are swallowed, so
 * the screen simply gets no update.
 */
package com.quaderel.app.ui.event.exhibitors.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.exhibitors.body.ObserveExhibitorDomainBody
import com.quaderel.domain.exhibitors.factories.ObserveExhibitorUseCase
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel
import com.quaderel.domain.interactivemaps.params.GetInteractiveMapComponentParams
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.schedule.GetInteractiveMapComponentUseCase
import com.quaderel.domain.user.params.CheckIfUserIsAttendingEventDomainBody
import com.quaderel.domain.user.factory.JoinVideoCallWithUserUseCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

class ExhibitorDetailsViewModel(
    private val _storageRepository: StorageRepository,
    private val _observeExhibitorUseCase: ObserveExhibitorUseCase,
    private val _getInteractiveMapComponentUseCase: GetInteractiveMapComponentUseCase,
    private val _joinVideoCallWithUserUseCase: JoinVideoCallWithUserUseCase
) : ViewModel() {
    private val _compositeDisposable = CompositeDisposable()
    val exhibitorLiveData = MutableLiveData<ExhibitorDomainModel>()
    val loadingScreenLiveData = NetworkLiveData()
    val networkLiveData = NetworkLiveData()
    val stateLiveData = SingleLiveEvent<ExhibitorDetailsUIModel>()

    override fun onCleared() {
        super.onCleared()
        // clear disposes the subscriptions held so far but leaves the container usable.
        this._compositeDisposable.clear()
    }

    fun getCurrentUserUuid(): String? {
        return this._storageRepository.getCurrentLoggedInUserId()
    }

    fun observeExhibitor(eventId: Int, exhibitorId: Int) {
        this._compositeDisposable.add(
            this._observeExhibitorUseCase.execute(ObserveExhibitorDomainBody(eventId, exhibitorId))
                .subscribe(Consumer<ExhibitorDomainModel> {
                // postValue lets emissions from any thread reach observers on the main thread, and
                // emissions close together may be merged so only the latest is delivered.
                this.exhibitorLiveData.postValue(it)
            }, ExhibitorErrorConsumer.INSTANCE)
        )
    }

    fun getInteractiveMapDataAndNavigate(location: InteractiveMapLocationDomainModel) {
        this._compositeDisposable.add(
            this._getInteractiveMapComponentUseCase.execute(GetInteractiveMapComponentParams(location.componentId))
                .subscribe(Consumer<ComponentDomainModel> {
                // The loaded component is paired with the original location so the screen gets
                // both in one state.
                this.stateLiveData.postValue(ExhibitorDetailsUIModel.NavigateToInteractiveMap(it, location))
            }, LocationErrorConsumer.INSTANCE)
        )
    }

    fun joinVideoCall(toUserUuid: String) {
        this._compositeDisposable.add(
            this._joinVideoCallWithUserUseCase.execute(CheckIfUserIsAttendingEventDomainBody(toUserUuid))
                .subscribeWith(object : NetworkSingleObserver<Boolean>(
                    this.loadingScreenLiveData,
                    this.networkLiveData,
                    NetworkObserverMode.ALL
                ) {
                override fun doExtraOnSuccess(response: Boolean) {
                    navigateToJoinVideoCall(response)
                }

                private fun navigateToJoinVideoCall(checkIfUserIsAttendingEventResponse: Boolean) {
                    // The !! throws a NullPointerException when no logged-in user id is stored, so
                    // this path assumes a user is signed in.
                    val currentUserUuid = this@ExhibitorDetailsViewModel.getCurrentUserUuid()!!
                    this@ExhibitorDetailsViewModel.stateLiveData.postValue(ExhibitorDetailsUIModel.JoinVideoCall(currentUserUuid, toUserUuid))
                }
            })
        )
    }

    // Errors while loading the exhibitor are ignored.
    private class ExhibitorErrorConsumer : Consumer<Throwable> {
        /**
         * An empty error handler still counts as handling the error, so RxJava does not pass a
         * missing-handler error to its global error handler.
         */
        override fun accept(it: Throwable) {}

        companion object {
            /**
             * A single stateless instance is reused by every subscription.
             */
            internal val INSTANCE = ExhibitorErrorConsumer()
        }
    }

    // Errors while loading the map component are ignored.
    private class LocationErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {}

        companion object {
            /**
             * Shared the same way as the exhibitor handler, because it holds no state.
             */
            internal val INSTANCE = LocationErrorConsumer()
        }
    }
}
