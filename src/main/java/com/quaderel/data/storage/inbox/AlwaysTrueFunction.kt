/*
 * Maps every Unit emission to true as an RxJava function.
 */
package com.quaderel.data.storage.inbox

import io.reactivex.functions.Function

internal object AlwaysTrueFunction : Function<Unit, Boolean> {

    override fun apply(it: Unit): Boolean {
        return true
    }
}
