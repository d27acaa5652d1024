/*
 * Sends a white-list request for one event and passes the outcome to the UI.
 * sendRequestForWhiteList wraps the event id in EventIdDomainBody, calls the use case and
 * subscribes a NetworkSingleObserver that is given loadingScreenLiveData and networkLiveData. Only
 * the success value is written here, into successLiveData. Each subscription is kept in
 * compositeDisposable until onCleared.
 */
package com.quaderel.app.ui.global.joinevent.whitelist

import androidx.lifecycle.ViewModel
import com.quaderel.app.base.SingleLiveEvent
import com.quaderel.app.base.networkobserver.NetworkLiveData
import com.quaderel.app.base.networkobserver.NetworkSingleObserver
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.event.usecase.SendRequestForWhiteListUseCase
import io.reactivex.disposables.CompositeDisposable

class WhiteListViewModel(
    private val _sendRequestForWhiteListUseCase: SendRequestForWhiteListUseCase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    val successLiveData = SingleLiveEvent<Boolean>()
    val loadingScreenLiveData = NetworkLiveData()
    val networkLiveData = NetworkLiveData()

    fun sendRequestForWhiteList(eventId: Int) {
        // Each call adds a new subscription, so repeated taps send repeated requests.
        compositeDisposable.add(
            _sendRequestForWhiteListUseCase(
                EventIdDomainBody(
                    eventId
                )
            )
                .subscribeWith(object :
                    NetworkSingleObserver<Boolean>(loadingScreenLiveData, networkLiveData) {
                    override fun doExtraOnSuccess(value: Boolean) {
                        successLiveData.value = value
                    }
                })
        )
    }

    override fun onCleared() {
        // Disposing here stops a late response from writing to this ViewModel's live data after it
        // is gone.
        compositeDisposable.clear()
        super.onCleared()
    }
}
