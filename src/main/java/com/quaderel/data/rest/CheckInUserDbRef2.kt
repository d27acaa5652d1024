/*
 * Makes the same mapper call as toCheckInUserDB under a second name, so both return what the
 * mapper gives for one response.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.checkin.CheckInUserDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.user.UserSummaryResponse

internal fun UserSummaryResponse.toCheckInUserDB2(mapper: RestResponseMapper): CheckInUserDB {
    return mapper.toCheckInUserDB(this)
}
