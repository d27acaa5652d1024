/*
 * Swallows every Throwable handed to it as an RxJava error consumer, doing nothing.
 */
package com.quaderel.app.ui.event.businessmatching.person

import io.reactivex.functions.Consumer

object IgnoreErrorConsumer: Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        ignoreError(t)
    }

    private fun ignoreError(t: Throwable?) {
        // no-op.
    }

}
