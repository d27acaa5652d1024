/*
 * Wraps a Kotlin lambda as an RxJava Consumer and passes each item to it.
 */
package com.quaderel.app.ui.event.agenda.session

import io.reactivex.functions.Consumer

internal class LambdaConsumer<T>(
    private val f: (T) -> Unit
) : Consumer<T> {
    override fun accept(t: T) {
        f(t)
    }
}
