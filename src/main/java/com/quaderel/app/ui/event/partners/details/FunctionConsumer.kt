package com.quaderel.app.ui.event.partners.details

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to an RxJava Consumer.
internal class FunctionConsumer(private val action: (Any) -> (Any)): Consumer<Any> {

    @Throws(Exception::class)
    override fun accept(t: Any) {
        // The action's return value is discarded, since Consumer returns nothing.
        action.invoke(t)
    }
}
