/*
 * Converts a meetings-with-users database record into one domain meeting. It takes the first
 * meeting and finds its two users by id. It then repacks them into a single-meeting record and
 * hands that to DataModelMapper.
 */
package com.quaderel.data.storage.businessmatching

import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingWithUsersDB
import com.quaderel.data.database.model.businessmatching.BusinessMatchingMeetingsWithUsersDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingDomainModel
import io.reactivex.functions.Function

object BusinessMatchingMeetingMapper :
    Function<BusinessMatchingMeetingsWithUsersDB, BusinessMatchingMeetingDomainModel> {

    override fun apply(meetingsWithUsers: BusinessMatchingMeetingsWithUsersDB): BusinessMatchingMeetingDomainModel {
        return toDomainBusinessMatchingMeeting(meetingsWithUsers)
    }

    fun toDomainBusinessMatchingMeeting(meetingsWithUsers: BusinessMatchingMeetingsWithUsersDB): BusinessMatchingMeetingDomainModel {
        // Throws NoSuchElementException when the meetings list is empty, and ignores any meetings
        // after the first.
        val meeting = meetingsWithUsers.meetings.first()

        val firstUser = meetingsWithUsers.users.firstOrNull { it.id == meeting.fromUserId }
        val secondUser = meetingsWithUsers.users.firstOrNull { it.id == meeting.toUserId }
        // The !! assertions throw NullPointerException when no user matches fromUserId or
        // toUserId.
        val firstUsers = listOf(firstUser!!)
        val secondUsers = listOf(secondUser!!)

        // The second user's list is passed before the first user's list
        val meetingWithUser = BusinessMatchingMeetingWithUsersDB(meeting, secondUsers, firstUsers)
        return DataModelMapper.toDomainBusinessMatchingMeeting(meetingWithUser)
    }
}
