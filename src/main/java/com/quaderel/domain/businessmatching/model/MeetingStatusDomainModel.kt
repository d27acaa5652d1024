package com.quaderel.domain.businessmatching.model

/** Meeting states as seen by the current user. */
class MeetingStatusDomainModel private constructor() {
    /** Sent: the user asked for the meeting; Received: the user was asked. */
    enum class MeetingStatus { Sent, Received }
}
