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

    /**
     * A Collection, not a List: one class implements this and the agenda reminders, whose
     * updateReminders takes a List, and the two must differ on the JVM.
     */
    fun updateReminders(event: EventDomainModel, meetingUpdates: Collection<BusinessMatchingMeetingReminderDomainModel>)
}
