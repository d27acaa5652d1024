/*
 * RxJava predicate over session lists that keeps every list, empty ones included; apply forwards
 * to accept, which returns true without inspecting the list.
 */
package com.quaderel.data.storage.businessmatching

import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingSessionDB
import io.reactivex.functions.Function

object AcceptAllSessionsFilter : Function<List<BusinessMatchingMeetingSessionDB>, Boolean> {

    override fun apply(it: List<BusinessMatchingMeetingSessionDB>): Boolean {
        return accept(it)
    }

    fun accept(it: List<BusinessMatchingMeetingSessionDB>): Boolean {
        return true
    }
}
