package com.quaderel.data.storage.businessmatching

import io.reactivex.functions.Function

/**
 * Adapts a Kotlin function to an Rx [Function].
 *
 */
internal class FunctionWrapper<T, R>(private val function: (T) -> R) : Function<T, R> {

    /**
     * Lets a Kotlin method reference go where RxJava expects a Function.
     */
    override fun apply(t: T): R = function.invoke(t)
}
