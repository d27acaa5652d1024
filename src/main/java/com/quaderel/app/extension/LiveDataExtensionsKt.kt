/*
 * Turns an RxJava Observable or Single into LiveData by converting it to a Flowable and wrapping
 * that with LiveDataReactiveStreams.
 */
package com.quaderel.app.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single

fun <T> Observable<T>.toLiveData(backPressureStrategy: BackpressureStrategy): LiveData<T> {
    // Observable has no backpressure of its own, so the caller picks the strategy. Single emits
    // one item and needs none.
    val flowable = toFlowable(backPressureStrategy)
    val publisher = LiveDataReactiveStreams.fromPublisher(flowable)

    return publisher
}

fun <T> Single<T>.toLiveData(): LiveData<T> {
    val flowable = toFlowable()
    val publisher = LiveDataReactiveStreams.fromPublisher(flowable)

    return publisher
}
