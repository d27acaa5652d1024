/*
 * Lets a Kotlin lambda act as an RxJava Consumer; the lambda's return value is discarded.
 */
package com.quaderel.app.ui.event.agenda.session.discussion

import io.reactivex.functions.Consumer

internal class InvokeConsumer(
    private val function: (Any?) -> Any?
) : Consumer<Any> {

    override fun accept(value: Any?) {
        function.invoke(value)
    }
}
