/*
 * RxJava predicate that lets a session list through only when it holds at least one session; apply
 * forwards to hasSessions, which tests isNotEmpty.
 */
package com.quaderel.data.storage.businessmatching

import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingSessionDB
import io.reactivex.functions.Function

object NonEmptySessionsFilter : Function<List<BusinessMatchingMeetingSessionDB>, Boolean> {

    override fun apply(it: List<BusinessMatchingMeetingSessionDB>): Boolean {
        return hasSessions(it)
    }

    fun hasSessions(it: List<BusinessMatchingMeetingSessionDB>): Boolean {
        return it.isNotEmpty()
    }
}
