/*
 * Ids for deleting one meeting; meetingId comes before componentId in the constructor.
 */
package com.quaderel.domain.businessmatching.body

data class DeleteBusinessMatchingMeetingDomainBody(
    val eventId: Int,
    val meetingId: Int,
    val componentId: Int
)
