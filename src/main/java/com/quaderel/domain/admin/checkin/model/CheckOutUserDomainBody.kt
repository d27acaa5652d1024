/*
 * Identifies the attendee to check out and where, by source.
 */
package com.quaderel.domain.admin.checkin.model

data class CheckOutUserDomainBody(
    val source: CheckInUserSourceDomainModel,
    val userId: String,
    val userHash: String
)
