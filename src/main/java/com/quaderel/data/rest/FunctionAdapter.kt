/*
 * Wraps a Kotlin lambda as an RxJava Function, passing each value straight through.
 */
package com.quaderel.data.rest

import io.reactivex.functions.Function

private class FunctionAdapter(private val function: (Any) -> Any) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return function(t)
    }
}
