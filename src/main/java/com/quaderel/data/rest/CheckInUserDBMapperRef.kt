/*
 * Wraps RestResponseMapper's conversion of one user summary response into a check-in user database
 * model as a one-argument function, adding no logic of its own.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.checkin.CheckInUserDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.user.UserSummaryResponse

internal class CheckInUserDBMapperRef(
    private val mapper: RestResponseMapper
) : Function1<@ParameterName(name = "userSummary") UserSummaryResponse, CheckInUserDB> {
    /**
     * Delegates to mapToCheckInUserDB, so function-style calls match direct ones.
     */
    override fun invoke(userSummary: UserSummaryResponse): CheckInUserDB {
        return mapToCheckInUserDB(userSummary)
    }

    fun mapToCheckInUserDB(userSummary: UserSummaryResponse): CheckInUserDB {
        return mapper.toCheckInUserDB(userSummary)
    }
}
