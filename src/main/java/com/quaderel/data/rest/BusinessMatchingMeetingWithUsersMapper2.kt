/*
 * Converts one meeting response into the database model of meetings with their users. It works as
 * an RxJava Function built around a body object whose businessMatchingType is read on each apply.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingsWithUsersDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.businessmatching.BusinessMatchingMeetingResponse
import com.quaderel.domain.businessmatching.body.LoadBusinessMatchingMeetingsDomainBody as BusinessMatchingMeetingRepository

import io.reactivex.functions.Function

class BusinessMatchingMeetingWithUsersMapper2(
    private val businessMatchingMeetingRepository: BusinessMatchingMeetingRepository
) : Function<BusinessMatchingMeetingResponse, BusinessMatchingMeetingsWithUsersDB?> {

    override fun apply(t: BusinessMatchingMeetingResponse): BusinessMatchingMeetingsWithUsersDB? {
        // The response is wrapped in a one-element list because the shared converter takes a list
        // of meetings along with the matching type.
        return RestResponseMapper.toMeetingsWithUsersDB(
            listOf(t),
            businessMatchingMeetingRepository.businessMatchingType
        )
    }
}
