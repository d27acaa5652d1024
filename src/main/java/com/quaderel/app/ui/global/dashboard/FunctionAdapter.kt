package com.quaderel.app.ui.global.dashboard

import io.reactivex.functions.Function
import kotlin.jvm.functions.Function1

/**
 * Adapts a Kotlin function to RxJava's [Function] interface.
 */
internal class FunctionAdapter<T, R>(
    private val function: Function1<T,R>
): Function<T,R> {

    /**
     * Delegates directly, so RxJava gets whatever the Kotlin function returns or throws.
     */
    override fun apply(input: T): R = function(input)
}
