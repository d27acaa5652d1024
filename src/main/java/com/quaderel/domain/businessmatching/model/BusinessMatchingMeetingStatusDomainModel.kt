/*
 * A meeting's status, held in BusinessMatchingMeetingDomainModel's state field.
 */
package com.quaderel.domain.businessmatching.model

enum class BusinessMatchingMeetingStatusDomainModel {
    Accepted,
    Rescheduled,
    Pending,
    Declined
}
