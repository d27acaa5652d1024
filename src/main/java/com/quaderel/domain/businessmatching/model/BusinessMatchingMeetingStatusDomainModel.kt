package com.quaderel.domain.businessmatching.model

sealed class BusinessMatchingMeetingStatusDomainModel {
    object Accepted : BusinessMatchingMeetingStatusDomainModel()
    object Rescheduled : BusinessMatchingMeetingStatusDomainModel()
    object Pending : BusinessMatchingMeetingStatusDomainModel()
    object Declined : BusinessMatchingMeetingStatusDomainModel()
}
