package com.quaderel.app.base

import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that delivers each value it is set to once: the first observer to see it consumes
 * it, and an observer that subscribes later (e.g. after a rotation) gets no replay.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        })
    }

    /** Off the main thread (a validator's debounced stream) the value is posted to it instead. */
    override fun setValue(value: T?) {
        if (Looper.myLooper() != Looper.getMainLooper()) return postValue(value)
        pending.set(true)
        super.setValue(value)
    }

    /** Delivers [value] once, from any thread. */
    fun call(value: T) = postValue(value)
}
