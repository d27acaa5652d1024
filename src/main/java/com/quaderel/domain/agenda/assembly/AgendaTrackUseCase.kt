/*
 * Sends the current event's offline schedule changes and then refreshes reminders. The stored
 * changes come from AgendaBreakUseCase and are sent through the sessions repository. The server's
 * reply feeds UpdateRemindersForAgendaSessionsUseCase, whose Boolean becomes the result.
 */
package com.quaderel.domain.agenda.assembly

import com.quaderel.domain.agenda.factory.session.UpdateRemindersForAgendaSessionsUseCase
import com.quaderel.domain.agenda.myschedule.body.UpdateRemindersForAgendaSessionsDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCaseArgumentless
import com.quaderel.domain.repository.storage.SessionsRepository
import com.quaderel.domain.repository.storage.StorageRepository
import io.reactivex.Single

/**
 * Sends the schedule changes of the current event that were stored while offline, then updates
 * the reminders from the server's answer. Without a current event or stored changes it emits true
 * at once.
 */
class AgendaTrackUseCase(
    schedulersFacade: SchedulersFacade,
    private val _agendaBreakUseCase: AgendaBreakUseCase,
    private val _storageRepository: StorageRepository,
    private val _sessionsRepository: SessionsRepository,
    private val _updateRemindersForAgendaSessionsUseCase: UpdateRemindersForAgendaSessionsUseCase
) : SingleUseCaseArgumentless<Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The order matters: reminders are updated only from the server's reply, never from the local
     * list.
     */
    override fun execute(): Single<Boolean> {
        // With no current event there is nothing to send, so the result is true and no repository
        // is called.
        val eventId = _storageRepository.getCurrentEventId() ?: return Single.just(true)
        // This calls the other use case's execute directly, so its own subscribeOnIO applies.
        return _agendaBreakUseCase.execute(eventId)
            .flatMap { attendances ->
                if (attendances.isEmpty()) {
                    // Nothing stored means no request is made.
                    Single.just(true)
                } else {
                    // If sending fails, the error ends the chain and the reminder update is
                    // skipped.
                    _sessionsRepository.sendSessionsAttendances(eventId, attendances)
                        .flatMap { updates ->
                            _updateRemindersForAgendaSessionsUseCase
                                .execute(UpdateRemindersForAgendaSessionsDomainBody(updates))
                        }
                }
            }
            .subscribeOnIO()
    }
}
