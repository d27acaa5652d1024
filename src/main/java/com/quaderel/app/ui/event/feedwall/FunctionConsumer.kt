/*
 * Wraps a Kotlin lambda as an RxJava Consumer and forwards every accepted item.
 */
package com.quaderel.app.ui.event.feedwall

import io.reactivex.functions.Consumer

class FunctionConsumer(private val callback: (Any) -> Unit) : Consumer<Any> {

    override fun accept(t: Any) {
        callback(t)
    }
}
