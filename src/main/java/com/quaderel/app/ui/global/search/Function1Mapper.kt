package com.quaderel.app.ui.global.search

import io.reactivex.functions.Function

/**
 * Wraps a Kotlin lambda as an RxJava Function for operators such as map.
 */
internal class Function1Mapper<T, R>(private val function: (T) -> R) : Function<T, R> {
    override fun apply(t: T): R {
        return function(t)
    }
}
