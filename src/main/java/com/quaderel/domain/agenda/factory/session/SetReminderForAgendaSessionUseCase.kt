/*
 * Turns a reminder request for one agenda session into a single blocking repository call and emits
 * true once that call returns. The body's optional reminder time chooses the call: a time writes
 * the reminder for the session, and no time deletes the stored reminder. The call is wrapped so
 * that it runs only on subscription.
 */
package com.quaderel.domain.agenda.factory.session

import com.quaderel.domain.agenda.myschedule.body.SetReminderForAgendaSessionDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.work.reminder.AgendaSessionReminderRepository
import io.reactivex.Single

class SetReminderForAgendaSessionUseCase(
    facade: SchedulersFacade,
    private val _agendaSessionReminderRepository: AgendaSessionReminderRepository
) : SingleUseCase<SetReminderForAgendaSessionDomainBody, Boolean>(
    facade.io(),
    facade.main()
) {

    // Sets the reminder when a reminder time is given, otherwise removes it.
    override fun execute(domainBody: SetReminderForAgendaSessionDomainBody): Single<Boolean> {
        // fromCallable defers the repository call until subscription and turns any exception it
        // throws into an error of the Single. The map discards the repository's result, so success
        // is always reported as true.
        return (Single.fromCallable {
            // The null check does not smart-cast the property, so the set branch reads it again
            // with !!.
            if (domainBody.reminderTime != null) {
                _agendaSessionReminderRepository.setReminder(
                    domainBody.agendaSessionId,
                    domainBody.reminder,
                    domainBody.reminderTime!!
                )
            } else {
                // Removal needs only the reminder's id; agendaSessionId and the reminder's other
                // fields are not used in this branch.
                _agendaSessionReminderRepository.removeReminder(
                    domainBody.reminder.id
                )
            }
        }.map { true }).subscribeOnIO()
    }
}
