/*
 * Adapts a single business matching meeting response into the database model of meetings with
 * their users, for use as an RxJava map step. The business matching type comes from the
 * create-meeting parameters given at construction, because the shared mapper takes the type as a
 * separate argument.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingsWithUsersDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.businessmatching.BusinessMatchingMeetingResponse
import com.quaderel.domain.businessmatching.body.CreateBusinessMatchingMeetingDomainBody as BusinessMatchingMeetingParams
import io.reactivex.functions.Function

/**
 * Maps [BusinessMatchingMeetingResponse] to [BusinessMatchingMeetingsWithUsersDB].
 */

internal class BusinessMatchingMeetingMapper(private val params: BusinessMatchingMeetingParams) : Function<BusinessMatchingMeetingResponse, BusinessMatchingMeetingsWithUsersDB> {

    /**
     * Wraps the one response in a single-element list because the shared mapper takes a list, and
     * returns what it builds from that list.
     */
    override fun apply(it: BusinessMatchingMeetingResponse): BusinessMatchingMeetingsWithUsersDB =
        RestResponseMapper.toMeetingsWithUsersDB(listOf(it), params.businessMatchingType)

}
