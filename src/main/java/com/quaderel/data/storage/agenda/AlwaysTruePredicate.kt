/*
 * RxJava function that maps every Int to true, ignoring its value.
 */
package com.quaderel.data.storage.agenda

import io.reactivex.functions.Function

internal object AlwaysTruePredicate : Function<Int, Boolean> {

    override fun apply(t: Int): Boolean {
        return true
    }
}
