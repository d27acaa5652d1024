package com.quaderel.app.base

import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData that delivers each value it is set to once to each of its observers (an activity and
 * its screen may both watch it), and an observer that subscribes later (e.g. after a rotation) gets no replay.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = mutableListOf<AtomicBoolean>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val observerPending = AtomicBoolean(false).also { pending += it }
        super.observe(owner, Observer { value ->
            if (observerPending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        })
    }

    /** Off the main thread (a validator's debounced stream) the value is posted to it instead. */
    override fun setValue(value: T?) {
        if (Looper.myLooper() != Looper.getMainLooper()) return postValue(value)
        pending.forEach { it.set(true) }
        super.setValue(value)
    }

    /** Delivers [value] once, from any thread. */
    fun call(value: T) = postValue(value)
}
