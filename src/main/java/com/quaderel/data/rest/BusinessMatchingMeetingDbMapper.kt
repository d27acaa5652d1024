/*
 * Converts a single business-matching meeting response into the meetings-with-users database model
 * as an RxJava Function, delegating to the shared RestResponseMapper.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingsWithUsersDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.businessmatching.BusinessMatchingMeetingResponse
import com.quaderel.domain.businessmatching.body.AcceptBusinessMatchingMeetingDomainBody
import com.quaderel.domain.businessmatching.model.BusinessMatchingTypeDomainModel
import io.reactivex.functions.Function

class BusinessMatchingMeetingDbMapper(private val body: AcceptBusinessMatchingMeetingDomainBody) : Function<BusinessMatchingMeetingResponse, BusinessMatchingMeetingsWithUsersDB> {

    fun mapMeeting(it: BusinessMatchingMeetingResponse) : BusinessMatchingMeetingsWithUsersDB {
        // The meeting is wrapped in a one-element list and is always converted with the Semi type,
        // whatever the constructor body holds.
        return RestResponseMapper.instance.toMeetingsWithUsersDB(listOf(it), BusinessMatchingTypeDomainModel.Semi)
    }

    override fun apply(it: BusinessMatchingMeetingResponse) = mapMeeting(it)

}
