package com.quaderel.data.storage.quiz

import io.reactivex.functions.Function

/** Wraps a Kotlin function as an RxJava [Function]. */
internal class FunctionAdapter(private val function: (Any?) -> Any?) : Function<Any?, Any?> {

    /**
     * Delegates directly; whatever the wrapped function throws reaches the RxJava operator.
     */
    override fun apply(t: Any): Any? = function.invoke(t)
}
