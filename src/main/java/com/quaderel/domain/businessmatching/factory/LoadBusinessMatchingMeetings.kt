/*
 * Fetches the meetings of one business matching component, then looks up the current event and
 * passes it with the fetched meeting updates to the reminder repository. Each step starts only
 * after the previous one succeeds. The Single emits true once all steps are done, and any failure
 * reaches the caller as an error.
 */
package com.quaderel.domain.businessmatching.factory

import com.quaderel.domain.businessmatching.body.LoadBusinessMatchingMeetingsDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import com.quaderel.domain.repository.storage.BusinessMatchingRepository
import com.quaderel.domain.repository.work.reminder.BusinessMatchingReminderRepository
import io.reactivex.Single

class LoadBusinessMatchingMeetings(
    private val _businessMatchingRepository: BusinessMatchingRepository,
    private val _businessMatchingReminderRepository: BusinessMatchingReminderRepository,
    private val _getCurrentEventUseCase: GetCurrentEventUseCase,
    schedulersFacade: SchedulersFacade
) :
    SingleUseCase<LoadBusinessMatchingMeetingsDomainBody, Boolean>(
        schedulersFacade.io(),
        schedulersFacade.main()
    ) {

    override fun execute(argument: LoadBusinessMatchingMeetingsDomainBody): Single<Boolean> {
        // The current event must be present. When it is absent, value!! throws inside map, which
        // fails the Single before any reminders are updated.
        return (
            _businessMatchingRepository.loadMeetings(
                domainBody = argument
            )
                .flatMap { meetingUpdates ->
                    _getCurrentEventUseCase.execute()
                        .map { optionalEvent ->
                            _businessMatchingReminderRepository.updateReminders(optionalEvent.value!!, meetingUpdates)
                        }
                }
                .map {
                    // The result of updateReminders is dropped here, so success is reported only
                    // as true.
                    true
                }
        ).subscribeOnIO()
    }
}
