/*
 * RxJava Function that answers true for every meetings-with-users record, so a predicate built on
 * it keeps them all.
 */
package com.quaderel.data.storage.businessmatching

import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingsWithUsersDB
import io.reactivex.functions.Function

object AlwaysTrueMeetingsWithUsersFilter : Function<BusinessMatchingMeetingsWithUsersDB, Boolean> {

    override fun apply(it: BusinessMatchingMeetingsWithUsersDB) = true

}
