package com.quaderel.app.common.work

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.quaderel.app.common.work.worker.ReminderWorker
import com.quaderel.domain.agenda.AgendaSessionDomainModel
import com.quaderel.domain.agenda.myschedule.model.ChangeMyScheduleDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingDomainModel
import com.quaderel.domain.businessmatching.model.BusinessMatchingMeetingReminderDomainModel
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.repository.pref.AgendaSharedPreferencesRepository
import com.quaderel.domain.repository.pref.BusinessMatchingSharedPreferencesRepository
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.repository.work.reminder.AgendaSessionReminderRepository
import com.quaderel.domain.repository.work.reminder.BusinessMatchingReminderRepository
import pl.letsmanageit.events.R
import java.util.concurrent.TimeUnit

/**
 * Reminders of the user's sessions and accepted meetings: one WorkManager job each, due the chosen
 * time (for meetings MEETING_REMINDER_MILLIS) before the start, that posts a notification leading
 * to the session or the meeting's component. Setting a reminder again replaces the earlier one.
 */
class CommonWorkRepository(
    private val _context: Context,
    private val _storageRepository: StorageRepository,
    agendaSharedPreferencesRepository: AgendaSharedPreferencesRepository,
    businessMatchingSharedPreferencesRepository: BusinessMatchingSharedPreferencesRepository
) : AgendaSessionReminderRepository, BusinessMatchingReminderRepository {

    /** [reminderTime] is when to remind: the session screen gives the start less the chosen lead time. */
    override fun setReminder(agendaSessionId: Int, agendaSession: AgendaSessionDomainModel, reminderTime: Long) {
        schedule(
            AGENDA_SESSION_REMINDER + agendaSessionId,
            reminderTime,
            agendaSession.name.orEmpty(),
            _context.getString(R.string.reminder_session_message, TimeUnit.MILLISECONDS.toMinutes(agendaSession.startTimestamp - reminderTime).toInt()),
            "${agendaSession.eventId}/component/${agendaSession.componentId}/agenda_component/${agendaSession.id}"
        )
    }

    /**
     * Serves both interfaces (they share this signature), so it drops the session's and the
     * meeting's reminder of that id.
     */
    override fun removeReminder(agendaSessionId: Int) {
        WorkManager.getInstance(_context).cancelUniqueWork(AGENDA_SESSION_REMINDER + agendaSessionId)
        WorkManager.getInstance(_context).cancelUniqueWork(BUSINESS_MATCHING_MEETING_REMINDER + agendaSessionId)
    }

    /**
     * A session taken out of the schedule loses its reminder; an added one gets none until the
     * user sets it.
     */
    override fun updateReminders(event: EventDomainModel, mySessionUpdates: List<ChangeMyScheduleDomainModel>) {
        mySessionUpdates.filter { !it.isAdded }
            .forEach { WorkManager.getInstance(_context).cancelUniqueWork(AGENDA_SESSION_REMINDER + it.agendaSessionId) }
    }

    /**
     * A meeting without an agreed start time gets no reminder.
     */
    override fun addReminder(event: EventDomainModel, meeting: BusinessMatchingMeetingDomainModel) {
        val startTimestamp = meeting.startTimestamp ?: return
        val otherUser = if (meeting.firstUser.id == _storageRepository.getCurrentLoggedInUserId()) meeting.secondUser else meeting.firstUser
        schedule(
            BUSINESS_MATCHING_MEETING_REMINDER + meeting.id,
            startTimestamp - MEETING_REMINDER_MILLIS,
            event.title,
            _context.getString(
                R.string.reminder_meeting_message,
                "${otherUser.firstName} ${otherUser.lastName}",
                TimeUnit.MILLISECONDS.toMinutes(MEETING_REMINDER_MILLIS).toInt()
            ),
            "${event.id}/component/${meeting.componentId}"
        )
    }

    override fun updateReminders(event: EventDomainModel, meetingUpdates: Collection<BusinessMatchingMeetingReminderDomainModel>) {
        meetingUpdates.forEach {
            if (it.isAccepted) {
                addReminder(event, it.meeting)
            } else {
                WorkManager.getInstance(_context).cancelUniqueWork(BUSINESS_MATCHING_MEETING_REMINDER + it.meeting.id)
            }
        }
    }

    /**
     * A reminder whose time has passed is dropped.
     */
    private fun schedule(name: String, dueTimestamp: Long, title: String, message: String, deepLink: String) {
        val delay = dueTimestamp - System.currentTimeMillis()
        if (delay < 0) {
            WorkManager.getInstance(_context).cancelUniqueWork(name)
            return
        }
        val request = OneTimeWorkRequest.Builder(ReminderWorker::class.java)
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .setInputData(
                Data.Builder()
                    .putString(ReminderWorker.KEY_TITLE, title)
                    .putString(ReminderWorker.KEY_MESSAGE, message)
                    .putString(ReminderWorker.KEY_PAYLOAD, deepLink)
                    .build()
            )
            .build()
        WorkManager.getInstance(_context).enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request)
    }

    companion object {
        const val AGENDA_SESSION_REMINDER = "agenda_session_reminder_"
        const val BUSINESS_MATCHING_MEETING_REMINDER = "business_matching_meeting_reminder_"
        val MEETING_REMINDER_MILLIS = TimeUnit.MINUTES.toMillis(15)
    }
}
