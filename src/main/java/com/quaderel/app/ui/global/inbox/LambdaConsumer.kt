/*
 * Adapts a Kotlin lambda into an RxJava Consumer by forwarding each value to it.
 */
package com.quaderel.app.ui.global.inbox

class LambdaConsumer(
    private val function: (obj: Any) -> Unit
) : io.reactivex.functions.Consumer<Any> {

    override fun accept(t: Any) {
        function.invoke(t)
    }
}
