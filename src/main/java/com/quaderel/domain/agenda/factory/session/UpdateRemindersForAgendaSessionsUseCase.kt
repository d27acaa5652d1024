/*
 * Hands a new reminder list to the repository for the current event. The current event is fetched
 * first, and its value and the body's reminders then go to the repository in one blocking call.
 * The Single emits true once that call returns and fails if either step fails.
 */
package com.quaderel.domain.agenda.factory.session

import com.quaderel.domain.agenda.myschedule.body.UpdateRemindersForAgendaSessionsDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import com.quaderel.domain.repository.work.reminder.AgendaSessionReminderRepository
import io.reactivex.Single

class UpdateRemindersForAgendaSessionsUseCase(
    facade: SchedulersFacade,
    private val _getCurrentEventUseCase: GetCurrentEventUseCase,
    private val _agendaSessionReminderRepository: AgendaSessionReminderRepository
) : SingleUseCase<UpdateRemindersForAgendaSessionsDomainBody, Boolean>(
    facade.io(),
    facade.main()
) {

    override fun execute(domainBody: UpdateRemindersForAgendaSessionsDomainBody): Single<Boolean> {
        // The repository update runs only after this Single succeeds, so an error here skips the
        // update and is passed on unchanged.
        return _getCurrentEventUseCase.execute()
            .flatMap { optionalEvent ->
                Single.fromCallable {
                    // With no current event, value!! throws inside fromCallable, so the returned
                    // Single fails rather than the exception escaping.
                    _agendaSessionReminderRepository.updateReminders(
                        optionalEvent.value!!,
                        domainBody.reminders
                    )
                }
            }.map { true }
    }
}
