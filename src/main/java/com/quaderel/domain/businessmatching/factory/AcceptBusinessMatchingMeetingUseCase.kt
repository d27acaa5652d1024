/*
 * Accepts a business matching meeting in the storage repository, then asks the current-event use
 * case for the selected event and, if there is one, adds a reminder for the accepted meeting.
 * Control runs acceptMeeting, then the event lookup, then the optional reminder write. The result
 * is true whenever both Singles succeed.
 */
package com.quaderel.domain.businessmatching.factory

import com.quaderel.domain.businessmatching.body.AcceptBusinessMatchingMeetingDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import com.quaderel.domain.repository.storage.BusinessMatchingRepository
import com.quaderel.domain.repository.work.reminder.BusinessMatchingReminderRepository
import io.reactivex.Single

class AcceptBusinessMatchingMeetingUseCase(
    private val _businessMatchingRepository: BusinessMatchingRepository,
    private val _businessMatchingReminderRepository: BusinessMatchingReminderRepository,
    private val _getCurrentEventUseCase: GetCurrentEventUseCase,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<AcceptBusinessMatchingMeetingDomainBody, Boolean>(schedulersFacade.io(), schedulersFacade.main()) {

    override fun execute(argument: AcceptBusinessMatchingMeetingDomainBody): Single<Boolean> {
        // If acceptMeeting fails, flatMap never runs, so no event lookup or reminder happens and
        // the error reaches the subscriber.
        return (_businessMatchingRepository.acceptMeeting(argument)
            .flatMap { meeting -> _getCurrentEventUseCase.execute()
                .map { optionalEvent ->
                    // Schedule a reminder for the accepted meeting when an event is selected
                    optionalEvent.value?.let { eventModel -> _businessMatchingReminderRepository.addReminder(eventModel, meeting) }
                    // True is emitted even when the event is empty and no reminder was added.
                    true
                }
            }
        ).subscribeOnIO()
    }

}
