/*
 * Boolean predicate for RxJava operators that lets every value through, true or false alike.
 */
package com.quaderel.data.storage.businessmatching

import io.reactivex.functions.Function

object AcceptAllBooleanFilter : Function<Boolean, Boolean> {

    override fun apply(it: Boolean): Boolean {
        return accept(it)
    }

    fun accept(it: Boolean): Boolean {
        return true
    }
}
