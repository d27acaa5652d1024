package com.quaderel.domain.repository.work.reminder

import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingReminderDomainModel
import com.quaderel.domain.event.model.EventDomainModel

/**
 * Schedules the local notifications that remind of accepted meetings.
 */
interface BusinessMatchingReminderRepository {

    fun addReminder(event: EventDomainModel, meeting: BusinessMatchingMeetingDomainModel)

    fun removeReminder(meetingId: Int)

    fun updateReminders(event: EventDomainModel, meetingUpdates: List<BusinessMatchingMeetingReminderDomainModel>)
}
