package com.quaderel.app.ui.global.profile.userprofile

import io.reactivex.functions.Consumer

/**
 * Wraps a Kotlin lambda as an RxJava Consumer wherever one is required.
 */
internal class Function1Consumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
