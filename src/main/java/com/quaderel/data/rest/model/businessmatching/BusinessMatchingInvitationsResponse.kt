/*
 * Business matching meetings split into two lists of the same meeting type, outgoing and ingoing.
 */
package com.quaderel.data.rest.model.businessmatching

import com.google.gson.annotations.SerializedName

data class BusinessMatchingInvitationsResponse(
    @SerializedName("outgoing") val outgoing: List<BusinessMatchingMeetingResponse>,
    @SerializedName("ingoing") val ingoing: List<BusinessMatchingMeetingResponse>
)
