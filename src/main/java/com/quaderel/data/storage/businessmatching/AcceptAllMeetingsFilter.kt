/*
 * RxJava predicate that accepts every meetings-with-users record; apply forwards to accept, which
 * returns true without reading its argument.
 */
package com.quaderel.data.storage.businessmatching

import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingsWithUsersDB
import io.reactivex.functions.Function

object AcceptAllMeetingsFilter : Function<BusinessMatchingMeetingsWithUsersDB, Boolean> {

    override fun apply(it: BusinessMatchingMeetingsWithUsersDB): Boolean {
        return accept(it)
    }

    fun accept(it: BusinessMatchingMeetingsWithUsersDB): Boolean {
        return true
    }
}
