/*
 * Adapts a Kotlin lambda into an RxJava Consumer, forwarding every accepted item.
 */
package com.quaderel.app.ui.event.quiz

import io.reactivex.functions.Consumer

class QuizInvokeConsumer(private val function: (Any) -> Unit) : Consumer<Any> {

    override fun accept(any: Any) {
        function(any)
    }
}
