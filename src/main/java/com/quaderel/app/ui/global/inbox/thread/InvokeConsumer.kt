/*
 * Adapts a Kotlin function into an RxJava Consumer that forwards each value.
 */
package com.quaderel.app.ui.global.inbox.thread

import io.reactivex.functions.Consumer

private class InvokeConsumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function.invoke(t)
    }
}
