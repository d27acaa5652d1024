/*
 * Exposes the check-in user conversion of the RestResponseMapper passed in as a Kotlin function
 * value; calling invoke and calling mapToCheckInUser give the same result.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.checkin.CheckInUserDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.user.UserSummaryResponse

class CheckInUserDbMapperRefB(val receiver: RestResponseMapper) : Function1<UserSummaryResponse, CheckInUserDB> {

    fun mapToCheckInUser(userSummary: UserSummaryResponse) : CheckInUserDB = receiver.toCheckInUserDB(userSummary)

    override fun invoke(p1: UserSummaryResponse) = mapToCheckInUser(p1)

}
