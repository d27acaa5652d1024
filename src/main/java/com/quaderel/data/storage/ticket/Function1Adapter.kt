/*
 * Lets Kotlin function references be passed where RxJava expects Function.
 */
package com.quaderel.data.storage.ticket

import io.reactivex.functions.Function

internal class Function1Adapter<T, R>(private val function: (T) -> R) : Function<T, R> {
    override fun apply(t: T): R = function(t)
}
