/*
 * Fetches the current event, loads the user's schedule for that event's id, and hands the
 * resulting session updates to the reminder repository before emitting true. The updates are
 * consumed only for reminders and do not reach the caller.
 */
package com.quaderel.domain.agenda.factory.session

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCaseArgumentless
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import com.quaderel.domain.repository.storage.SessionsRepository
import com.quaderel.domain.repository.work.reminder.AgendaSessionReminderRepository
import io.reactivex.Single

class LoadMyScheduleUseCase(
    private val _sessionsRepository: SessionsRepository,
    private val _getCurrentEventUseCase: GetCurrentEventUseCase,
    private val _agendaSessionReminderRepository: AgendaSessionReminderRepository,
    facade: SchedulersFacade
) : SingleUseCaseArgumentless<Boolean>(
    facade.io(),
    facade.main()
) {

    override fun execute(): Single<Boolean> {
        val query = _getCurrentEventUseCase.execute().flatMap {

            // If the wrapper holds no value, the !! throws inside flatMap, and the returned Single
            // ends with that error.
            val event = it.value!!
            _sessionsRepository.loadMySchedule(event.id)
                .doOnSuccess { mySessionUpdates  ->
                    _agendaSessionReminderRepository.updateReminders(event, mySessionUpdates)
                }.map { true }
        }

        return query.subscribeOnIO()
    }
}
