/*
 * Wraps a Kotlin lambda as an RxJava Function, so apply just invokes the lambda.
 */
package com.quaderel.app.ui.global.settings.editprofile

import io.reactivex.functions.Function

internal class FunctionAdapter<T, R>(private val function: (T) -> R) : Function<T, R> {
    override fun apply(value: T): R {
        return function(value)
    }
}
