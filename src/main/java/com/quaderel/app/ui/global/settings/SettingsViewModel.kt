/*
 * Deletes the user's account on request and reports the outcome through LiveData for the settings
 * screen. deleteUserAccount subscribes to the delete use case's stream with a
 * NetworkSingleObserver, which is given the loading and network LiveData. On success it sets an
 * AccountDeleted event. Subscriptions are kept in a CompositeDisposable and dropped in onCleared.
 */
package com.quaderel.app.ui.global.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.app.livedata.authorization.AuthorizationLiveData
import com.quaderel.domain.authorization.DeleteAccountUseCase
import io.reactivex.disposables.CompositeDisposable

class SettingsViewModel (
        context: Context,
        private val _deleteAccountUseCase: DeleteAccountUseCase
) : ViewModel() {

    /**
     * Holds every subscription started here, so onCleared can cancel any that are still running.
     */
    private val _compositeDisposable = CompositeDisposable()
    val settingsLiveData = SingleLiveEvent<SettingsUIModel>()
    val loadingScreenLiveData = NetworkLiveData()
    val networkLiveData = NetworkLiveData()
    /**
     * Alias: reading networkStateLiveData returns the same object as loadingScreenLiveData, not
     * networkLiveData.
     */
    val networkStateLiveData: NetworkLiveData get() = loadingScreenLiveData
    val userAuthorizationLiveData = AuthorizationLiveData(context)

    fun deleteUserAccount() {
        _compositeDisposable.add(_deleteAccountUseCase.execute()
                .subscribeWith(object : NetworkSingleObserver<Boolean>(loadingScreenLiveData, networkLiveData, NetworkObserverMode.ALL) {
                    override fun doExtraOnSuccess(data: Boolean) {
                        // Setting value directly, rather than posting it, is only allowed by
                        // LiveData on the main thread, so this callback must arrive there.
                        settingsLiveData.value = SettingsUIModel.AccountDeleted
                    }
                }))
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing the pending delete request stops it from writing to this ViewModel's LiveData
        // after the ViewModel is cleared.
        _compositeDisposable.clear()
    }
}
