/*
 * Wraps a Kotlin receiver lambda as an RxJava Function by calling it on the input.
 */
package com.quaderel.app.ui.global.search.pagination.events

import io.reactivex.functions.Function

class FunctionAdapter<T, R>(private val function: T.() -> R) : Function<T, R> {
    override fun apply(t: T): R {
        return t.function()
    }
}
