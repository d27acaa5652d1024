/*
 * Applies a change to the user's schedule and then refreshes the reminders for the sessions it
 * touches. When the body carries attendances, they are sent to the server first, and only a
 * no-internet error falls back to the local save. Without attendances, the local save runs
 * directly. Either path yields a list of schedule changes, which feeds the reminder update, and
 * that update's Boolean becomes the result.
 */
package com.quaderel.domain.agenda.factory.session

import com.quaderel.domain.agenda.attendance.SaveAttendancesAndChangeMyScheduleLocallyUseCase
import com.quaderel.domain.agenda.attendance.SendSessionsAttendancesUseCase
import com.quaderel.domain.agenda.myschedule.body.ChangeMyScheduleDomainBody
import com.quaderel.domain.agenda.myschedule.body.UpdateRemindersForAgendaSessionsDomainBody
import com.quaderel.domain.agenda.myschedule.model.ChangeMyScheduleDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.exceptions.RestApiException
import io.reactivex.Single

class ChangeMyScheduleUseCase(
    facade: SchedulersFacade,
    private val _sendSessionsAttendancesUseCase: SendSessionsAttendancesUseCase,
    private val _saveAttendancesAndChangeMyScheduleLocallyUseCase: SaveAttendancesAndChangeMyScheduleLocallyUseCase,
    private val _updateRemindersForAgendaSessionsUseCase: UpdateRemindersForAgendaSessionsUseCase
) : SingleUseCase<ChangeMyScheduleDomainBody, Boolean>(
    facade.io(),
    facade.main()
) {

    override fun execute(argument: ChangeMyScheduleDomainBody): Single<Boolean> {

        // The branch checks only whether attendances is null, so an empty but non-null list still
        // goes through the send step.
        val request = if (argument.attendances != null) {
            _sendSessionsAttendancesUseCase.execute(argument)
                .onErrorResumeNext { throwable ->
                    when (throwable) {
                        // Without a connection the changes are only stored locally
                        is RestApiException.NoInternetException -> {
                            _saveAttendancesAndChangeMyScheduleLocallyUseCase.execute(argument)
                        }

                        else -> {
                            // Any other failure, including other RestApiException kinds, is passed
                            // on unchanged and skips the reminder step.
                            Single.error(throwable)
                        }
                    }
                }
                .flatMap { myScheduleUpdates ->
                    scheduleReminders(myScheduleUpdates)
                }
        } else {
            // With no attendances to send, the change is saved locally without any send attempt.
            _saveAttendancesAndChangeMyScheduleLocallyUseCase.execute(argument)
                .flatMap { myScheduleUpdates ->
                    scheduleReminders(myScheduleUpdates)
                }
        }

        return request.subscribeOnIO()
    }

    /**
     * Wraps the change list in the reminder body. The Boolean this emits is the use case's result
     * as it stands.
     */
    private fun scheduleReminders(list: List<ChangeMyScheduleDomainModel>): Single<Boolean> {
        return _updateRemindersForAgendaSessionsUseCase.execute(
            UpdateRemindersForAgendaSessionsDomainBody(list)
        )
    }
}
