/*
 * RxJava Function that maps every meetings-with-users record to true, whatever its contents.
 */
package com.quaderel.data.storage.businessmatching

import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingsWithUsersDB
import io.reactivex.functions.Function

object AlwaysTrueMeetingsWithUsersMapper : Function<BusinessMatchingMeetingsWithUsersDB, Boolean> {

    override fun apply(it: BusinessMatchingMeetingsWithUsersDB) = true

}
