/*
 * Connects the invitations screen to its use cases. The invitation list is a live stream exposed
 * as LiveData, while load, accept and cancel are single requests whose outcomes go to other
 * LiveData. Outcomes are posted to stateLiveData and errors to networkLiveData. Accept and cancel
 * also drive loadingScreenLiveData through a shared network observer. Every request subscription
 * is held in one CompositeDisposable, which onCleared clears.
 */
package com.quaderel.app.ui.global.friends.invitations

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.extension.toLiveData
import com.quaderel.app.livedata.offline.ConnectionLiveData
import com.quaderel.domain.friends.invitations.AcceptInvitationFromUserUseCase
import com.quaderel.domain.friends.invitations.CancelInvitationFromUserUseCase
import com.quaderel.domain.friends.invitations.InvitationsListItem
import com.quaderel.domain.friends.invitations.LoadFriendInvitationsUseCase
import com.quaderel.domain.friends.invitations.ObserveFriendInvitationsUseCase
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable

class InvitationsViewModel(
    context: Context,
    observeFriendInvitationsUseCase: ObserveFriendInvitationsUseCase,
    private val loadFriendInvitationsUseCase: LoadFriendInvitationsUseCase,
    private val acceptInvitationFromUserUseCase: AcceptInvitationFromUserUseCase,
    private val cancelInvitationFromUserUseCase: CancelInvitationFromUserUseCase
) : ViewModel() {

    /**
     * Holds every request subscription so that all of them stop when the ViewModel is cleared.
     */
    private val compositeDisposable = CompositeDisposable()

    val connectionLiveData = ConnectionLiveData(context)
    val networkLiveData = NetworkLiveData()
    val loadingScreenLiveData = NetworkLiveData()
    val stateLiveData = SingleLiveEvent<InvitationsUIModel>()

    /**
     * Built once, at construction. LATEST keeps only the newest pending list when emissions
     * outpace delivery.
     */
    val invitationsLiveData: LiveData<List<InvitationsListItem>> = observeFriendInvitationsUseCase.execute()
        .toLiveData(BackpressureStrategy.LATEST)

    /**
     * The success value is ignored, so the list shown comes from invitationsLiveData. With
     * isRefreshAction false, success posts nothing and errors go to networkLiveData in
     * WITHOUT_OFFLINE mode. With true, RefreshSuccess or RefreshError is also posted, and the
     * error goes to networkLiveData without a mode argument.
     */
    fun loadInvitations(isRefreshAction: Boolean) {
        compositeDisposable.add(loadFriendInvitationsUseCase.execute()
            .subscribe({
                if (isRefreshAction) {
                    stateLiveData.value = InvitationsUIModel.RefreshSuccess
                }
            }, {
                if (isRefreshAction) {
                    stateLiveData.value = InvitationsUIModel.RefreshError
                    networkLiveData.onError(it)
                } else {
                    networkLiveData.onError(it, NetworkObserverMode.WITHOUT_OFFLINE)
                }
            }))
    }

    fun acceptInvitationFromUser(user: UserDomainModel) {
        compositeDisposable.add(acceptInvitationFromUserUseCase.execute(user)
            .subscribeWith(object : NetworkSingleObserver<Boolean>(
                networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL
            ) {

                override fun doExtraOnSuccess(t: Boolean) {
                    // The Boolean result is not inspected, so InvitationAccepted is posted whether
                    // it is true or false.
                    onAccepted(t)
                }

                private fun onAccepted(i: Boolean) {
                    stateLiveData.value = InvitationsUIModel.InvitationAccepted
                }

            }))
    }


    fun cancelInvitationFromUser(cancelledUser: UserDomainModel) {
        compositeDisposable.add(cancelInvitationFromUserUseCase.execute(cancelledUser)
            .subscribeWith(object : NetworkSingleObserver<Boolean>(
                networkLiveData, loadingScreenLiveData, NetworkObserverMode.ALL
            ) {

                // Follows the accept flow and posts InvitationCancelled for any success value.
                override fun doExtraOnSuccess(t: Boolean) {
                    onCancelled(t)
                }

                private fun onCancelled(i: Boolean) {
                    stateLiveData.value = InvitationsUIModel.InvitationCancelled
                }
            }))

    }

    override fun onCleared() {
        // Clearing disposes each held subscription, so results that arrive late no longer write to
        // the LiveData.
        compositeDisposable.clear()
        super.onCleared()
    }
}
