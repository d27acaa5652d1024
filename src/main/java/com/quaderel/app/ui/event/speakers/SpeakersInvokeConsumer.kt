/*
 * Wraps a lambda as an RxJava Consumer that passes each item straight to it.
 */
package com.quaderel.app.ui.event.speakers

import io.reactivex.functions.Consumer

class SpeakersInvokeConsumer(private val action: (Any) -> Unit) : Consumer<Any> {

    override fun accept(any: Any) {
        action(any)
    }
}
