/*
 * Builds a check-in user database model from a user summary response. The supplied mapper does all
 * of the conversion.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.checkin.CheckInUserDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.user.UserSummaryResponse

internal fun UserSummaryResponse.toCheckInUserDB(mapper: RestResponseMapper): CheckInUserDB {
    return mapper.toCheckInUserDB(this)
}
