/*
 * Merges a user's outgoing and incoming business-matching invitations into one meeting list and
 * converts it into the meetings-with-users database model. The business-matching type comes from
 * the request body given at construction. As an RxJava Function, it can be used directly in a map
 * step.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingsWithUsersDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.businessmatching.BusinessMatchingInvitationsResponse
import com.quaderel.data.rest.model.businessmatching.BusinessMatchingMeetingResponse
import com.quaderel.domain.businessmatching.body.LoadBusinessMatchingMeetingsDomainBody as BusinessMatchingInvitationsDomainBody
import io.reactivex.functions.Function

class BusinessMatchingInvitationsMapper(
    private val invitationsDomain: BusinessMatchingInvitationsDomainBody
) : Function<BusinessMatchingInvitationsResponse, BusinessMatchingMeetingsWithUsersDB> {

    fun mapInvitations(it: BusinessMatchingInvitationsResponse): BusinessMatchingMeetingsWithUsersDB {
        // Outgoing invitations come first in the combined list, followed by the kept incoming
        // ones, each in response order.
        val invitations = mutableListOf<BusinessMatchingMeetingResponse>()

        invitations.addAll(it.outgoing)
        // declined incoming invitations are left out
        invitations.addAll(it.ingoing.filter {
            // The comparison is exact and case-sensitive; outgoing invitations are kept whatever
            // their status.
            it.status != "declined"
        })

        return RestResponseMapper.instance.toMeetingsWithUsersDB(invitations, invitationsDomain.businessMatchingType)
    }

    override fun apply(it: BusinessMatchingInvitationsResponse) = mapInvitations(it)

}
