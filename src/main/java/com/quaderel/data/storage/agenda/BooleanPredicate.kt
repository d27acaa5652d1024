package com.quaderel.data.storage.agenda

import io.reactivex.functions.Function

/**
 * Both false and true give true, so mapping through this discards the input.
 */
internal object BooleanPredicate : Function<Boolean, Boolean> {

    // Maps any emitted value to true, regardless of its content
    override fun apply(t: Boolean): Boolean {
        return true
    }
}
