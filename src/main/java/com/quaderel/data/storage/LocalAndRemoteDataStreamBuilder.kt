package com.quaderel.data.storage

import io.reactivex.Observable

abstract class LocalAndRemoteDataStreamBuilder<Result>() {

    abstract fun remoteObservable(): Observable<Result>

    abstract fun localObservable(): Observable<Result>

    /**
     * startWith runs the local stream to completion first. If it errors or never completes, the
     * remote stream is never subscribed.
     */
    fun build(): Observable<Result> {
        // Initially, the repository will fetch and return user's data saved locally
        // and then will get the same data from remote
        return remoteObservable()
            .startWith(localObservable())
    }

}
