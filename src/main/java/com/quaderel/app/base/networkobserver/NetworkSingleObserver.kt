/*
 * Observes a Single so that subscribing shows loading and success hides it. An error also hides it
 * and routes the error through the NetworkLiveData with the constructor's mode, and both outcomes
 * end by disposing. The final overrides leave only the two hooks for subclasses.
 */
package com.quaderel.app.base.networkobserver

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * An object that performing network APIs `Single` calls and managing their processes
 */
abstract class NetworkSingleObserver<T> constructor(
    networkLiveData: NetworkLiveData,
    loadingScreenLiveData: NetworkLiveData,
    private val mode: NetworkObserverMode = NetworkObserverMode.ALL
): NetworkObserver(networkLiveData, loadingScreenLiveData),
    Disposable,
    SingleObserver<T> {

    final override fun onSuccess(response: T) {
        hideLoading()
        doExtraOnSuccess(response)
        dispose()
    }

    final override fun onError(error: Throwable) {
        super.onError(error, mode)
        doExtraOnError(error)
        dispose()
    }

    open fun doExtraOnSuccess(response: T) {}
    open fun doExtraOnError(error: Throwable) {}
}
