/*
 * Discards every Throwable it receives, so errors are dropped without effect.
 */
package com.quaderel.app.ui.event.photobooth

import io.reactivex.functions.Consumer

internal object IgnoreErrorConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) = Unit

}
