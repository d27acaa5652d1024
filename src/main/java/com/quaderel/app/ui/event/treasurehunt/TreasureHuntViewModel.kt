/*
 * Holds the state of one treasure hunt room screen. It loads the room's leader board and the
 * user's own treasures through RxJava use cases and publishes the results to LiveData.
 * setTreasureHuntParameters must be called first, because every loader reads the event id and room
 * id from the stored args. All subscriptions go into one CompositeDisposable, which is cleared
 * when the ViewModel is cleared. Pusher update messages for the same room trigger a silent leader
 * board reload, and onboarding flags are kept per room id.
 */
package com.quaderel.app.ui.event.treasurehunt

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.livedata.offline.ConnectionLiveData
import com.quaderel.app.ui.notifications.PusherMessageModel
import com.quaderel.domain.repository.pref.TreasureHuntSharedPreferencesRepository
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.treasurehunt.body.GetTreasureHuntLeaderBoardDomainBody
import com.quaderel.domain.treasurehunt.body.GetMyTreasureHuntTreasuresDomainBody as TreasureHuntTreasuresParams
import com.quaderel.domain.treasurehunt.factory.GetMyTreasureHuntTreasuresUseCase
import com.quaderel.domain.treasurehunt.factory.GetTreasureHuntLeaderBoardUseCase
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel
import io.reactivex.disposables.CompositeDisposable

class TreasureHuntViewModel(
    context: Context,
    private val _storageRepository: StorageRepository,
    private val _treasureHuntSharedPreferencesRepository: TreasureHuntSharedPreferencesRepository,
    private val _getMyTreasureHuntTreasuresUseCase: GetMyTreasureHuntTreasuresUseCase,
    private val _getTreasureHuntLeaderBoardUseCase: GetTreasureHuntLeaderBoardUseCase
) : ViewModel() {

    /**
     * Calling any loader, the Pusher handler or the onboarding methods before
     * setTreasureHuntParameters throws UninitializedPropertyAccessException.
     */
    private lateinit var _args: TreasureHuntFragmentArgs

    private val _compositeDisposable = CompositeDisposable()

    /**
     * Stays null until the first successful loadMyPoints. It is assigned before refreshLiveData
     * fires, so observers reacting to TreasuresLoaded read the new list.
     */
    var myTreasures: List<TreasureHuntTreasureDomainModel>? = null

    //live data
    val refreshLiveData = SingleLiveEvent<TreasureHuntUIModel>()
    /**
     * Emits only for loads started with isRefreshAction true, so silent Pusher reloads never show
     * refresh feedback.
     */
    val stateLiveData = SingleLiveEvent<TreasureHuntUIModel>()
    val currentUserResultLiveData = MutableLiveData<TreasureHuntLeaderBoardEntryDomainModel>()
    val leaderBoardLiveData = MutableLiveData<List<TreasureHuntLeaderBoardEntryDomainModel>>()
    val connectionLiveData = ConnectionLiveData(context)
    val networkLiveData = NetworkLiveData()
    val loadingScreenLiveData = NetworkLiveData()

    fun setTreasureHuntParameters(args: TreasureHuntFragmentArgs) {
        _args = args
    }

    /**
     * Failures also reach networkLiveData and loadingScreenLiveData through NetworkSingleObserver.
     * isRefreshAction only adds the RefreshSuccess or RefreshError state on top of that.
     */
    fun loadLeaderBoard(isRefreshAction: Boolean) {

        val eventId: Int = _args.component.eventId
        val roomId: Int = _args.component.id

        val useCase = _getTreasureHuntLeaderBoardUseCase.execute(GetTreasureHuntLeaderBoardDomainBody(eventId, roomId))

        _compositeDisposable.add(useCase.subscribeWith(object :
            NetworkSingleObserver<List<TreasureHuntLeaderBoardEntryDomainModel>>(
                networkLiveData, loadingScreenLiveData, NetworkObserverMode.WITHOUT_OFFLINE
            ) {
            override fun doExtraOnSuccess(response: List<TreasureHuntLeaderBoardEntryDomainModel>) {
                // The refresh state is emitted before the new list, so the refresh outcome is
                // known when the list arrives.
                if (isRefreshAction) stateLiveData.setValue(TreasureHuntUIModel.RefreshSuccess)

                leaderBoardLiveData.setValue(response)

                // mark the logged-in user's entry in the leader board
                _storageRepository.getCurrentLoggedInUserId()?.let {
                    for (item in response) {
                        if (item.user.id == it) {
                            currentUserResultLiveData.setValue(item)
                        }
                    }
                }
            }

            override fun doExtraOnError(error: Throwable) {
                if (isRefreshAction) stateLiveData.setValue(TreasureHuntUIModel.RefreshError)
            }
        }))
    }

    fun loadMyPoints() {
        val eventId: Int = _args.component.eventId
        val roomId: Int = _args.component.id

        val useCase = _getMyTreasureHuntTreasuresUseCase.execute(TreasureHuntTreasuresParams(eventId, roomId))

        // A plain subscribe is used here, so no loading screen is driven. Only errors reach
        // networkLiveData, and myTreasures is left unchanged on failure.
        _compositeDisposable.add(useCase.subscribe(
            {
                myTreasures = it
                refreshLiveData.setValue(TreasureHuntUIModel.TreasuresLoaded)
            }, {
                networkLiveData.onError(it, NetworkObserverMode.WITHOUT_OFFLINE)
            }
        ))
    }

    /**
     * Null messages and message types other than PusherMessageUpdate are ignored.
     */
    fun handlePusherUpdate(pusherMessageModel: PusherMessageModel?) {
        if (pusherMessageModel is PusherMessageModel.PusherMessageUpdate) {
            val spaceId = pusherMessageModel.componentId
            val roomId = _args.component.id
            // An update for component 7 while room 7 is open reloads the board. An update for
            // component 8 does nothing.
            if (spaceId == roomId) {
                loadLeaderBoard(false)
            }
        }
    }

    fun shouldShowOnBoarding(): Boolean {
        return !_treasureHuntSharedPreferencesRepository.isOnBoardingShown(_args.component.id)
    }

    /**
     * Returns whatever the repository reports for storing the flag under this room id.
     */
    fun setOnBoardingShown(): Boolean {
        return _treasureHuntSharedPreferencesRepository.setOnBoardingShown(_args.component.id)
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the pending subscriptions, so no callback writes LiveData after the
        // screen is gone.
        _compositeDisposable.clear()
    }

}
