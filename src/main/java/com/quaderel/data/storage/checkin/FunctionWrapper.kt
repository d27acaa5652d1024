package com.quaderel.data.storage.checkin

import io.reactivex.functions.Function

/**
 * This wrapper is used to mapping user object in Check-In Storage
 *
 */
internal class FunctionWrapper<T, R>(private val function: (T) -> R) : Function<T, R> {

    /**
     * Lets a Kotlin method reference go where RxJava expects a Function.
     */
    override fun apply(t: T): R = function.invoke(t)
}
