package com.quaderel.app.base.networkobserver

import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.util.EndConsumerHelper
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference

/**
 * A management class that performing network APIs calls
 */
open class NetworkObserver(networkLiveData: NetworkLiveData, loadingScreenLiveData: NetworkLiveData) {
    /**
     * Weak references keep a pending call from holding the LiveData alive; once collected, posts
     * are skipped.
     */
    private val networkLiveDataRef: WeakReference<NetworkLiveData> = WeakReference(networkLiveData)
    private val loadingScreenLiveDataRef: WeakReference<NetworkLiveData> = WeakReference(loadingScreenLiveData)
    /**
     * Disposable
     */
    private val disposableRef = AtomicReference<Disposable>()

    /**
     * Add a dispoable
     */
    fun onSubscribe(disposable: Disposable) {
        // setOnce accepts only the first disposable; a second is disposed and reported, and
        // loading starts only once.
        if (EndConsumerHelper.setOnce(disposableRef, disposable, this.javaClass)) {
            onStart()
        }
    }

    /**
     * Used to start some process when starting an api call
     */
    open fun onStart() {
        loadingScreenLiveDataRef.get()?.postValue(NetworkUIModel.Loading)
    }

    /**
     * The Api has received an error
     */
    open fun onError(error: Throwable, mode: NetworkObserverMode) {
        // Loading is hidden before the error is routed, so the indicator clears whatever the error
        // kind.
        loadingScreenLiveDataRef.get()?.postValue(NetworkUIModel.LoadingHidden)
        networkLiveDataRef.get()?.onError(error, mode)
    }

    /**
     * Hide the loading object
     */
    protected fun hideLoading() {
        loadingScreenLiveDataRef.get()?.postValue(NetworkUIModel.LoadingHidden)
    }

    /**
     * Check if the disposable has been removed
     */
    fun isDisposed(): Boolean = disposableRef.get() === DisposableHelper.DISPOSED

    /**
     * Dispose the disposable
     */
    fun dispose() {
        // Idempotent; afterwards isDisposed returns true.
        DisposableHelper.dispose(disposableRef)
    }
}
