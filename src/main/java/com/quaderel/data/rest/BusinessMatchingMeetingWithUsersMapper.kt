/*
 * Adapts a single business matching meeting response into the database model of meetings with
 * their users, for use as an RxJava map step. The business matching type is read from the
 * reschedule query given at construction rather than from the response.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingsWithUsersDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.businessmatching.BusinessMatchingMeetingResponse
import com.quaderel.domain.businessmatching.body.RescheduleBusinessMatchingMeetingDomainBody as BusinessMatchingMeetingQuery
import io.reactivex.functions.Function

/**
 * Maps [BusinessMatchingMeetingResponse] to [BusinessMatchingMeetingsWithUsersDB].
 */

internal class BusinessMatchingMeetingWithUsersMapper(private val query: BusinessMatchingMeetingQuery) : Function<BusinessMatchingMeetingResponse, BusinessMatchingMeetingsWithUsersDB> {

    /**
     * Wraps the response in a one-item list to fit the shared mapper's list parameter, and passes
     * the query's type so the stored result carries it.
     */
    override fun apply(t: BusinessMatchingMeetingResponse): BusinessMatchingMeetingsWithUsersDB =
        RestResponseMapper.toMeetingsWithUsersDB(listOf(t), query.businessMatchingType)

}
