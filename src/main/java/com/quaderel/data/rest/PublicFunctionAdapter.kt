/*
 * Public RxJava Function whose apply delegates to the wrapped Kotlin lambda.
 */
package com.quaderel.data.rest

import io.reactivex.functions.Function

class PublicFunctionAdapter(private val function: (Any) -> Any) : Function<Any, Any> {
    override fun apply(t: Any): Any = function(t)
}
