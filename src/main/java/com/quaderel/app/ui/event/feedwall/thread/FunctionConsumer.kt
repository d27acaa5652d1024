/*
 * Wraps a Kotlin lambda as an RxJava Consumer and passes each accepted value to it.
 */
package com.quaderel.app.ui.event.feedwall.thread

import io.reactivex.functions.Consumer

internal class FunctionConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {

    override fun accept(t: T) {
        function(t)
    }
}
