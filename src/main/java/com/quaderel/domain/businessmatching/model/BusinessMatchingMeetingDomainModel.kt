package com.quaderel.domain.businessmatching.model

import com.quaderel.domain.user.UserDomainModel

/**
 * A meeting between two users; the times are null until a time slot is agreed.
 */
data class BusinessMatchingMeetingDomainModel(
    val id: Int,
    val componentId: Int,
    val sessionId: Int,
    val firstUser: UserDomainModel,
    val secondUser: UserDomainModel,
    val state: BusinessMatchingMeetingStatusDomainModel,
    val startTimestamp: Long?,
    val endTimestamp: Long?,
    val message: String?,
    val placeTag: BusinessMatchingPlaceTagDomainModel?,
    val customPlaceName: String?
) {
    val firstParticipant: UserDomainModel
        get() = firstUser

    val secondParticipant: UserDomainModel
        get() = secondUser

    val place: String?
        get() = customPlaceName

    /** The user who asked for the meeting. */
    val sender: UserDomainModel get() = firstUser

    /** The user the meeting was asked of. */
    val recipient: UserDomainModel get() = secondUser
    val inviter: UserDomainModel get() = firstUser
    val requester: UserDomainModel get() = firstUser
    val invitee: UserDomainModel get() = secondUser
}
