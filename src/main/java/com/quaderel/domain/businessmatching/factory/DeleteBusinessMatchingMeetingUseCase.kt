/*
 * Deletes a business matching meeting through the storage repository and, after the deletion
 * succeeds, removes the reminder stored under the same meeting id.
 */
package com.quaderel.domain.businessmatching.factory

import com.quaderel.domain.businessmatching.body.DeleteBusinessMatchingMeetingDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.BusinessMatchingRepository
import com.quaderel.domain.repository.work.reminder.BusinessMatchingReminderRepository
import io.reactivex.Single

class DeleteBusinessMatchingMeetingUseCase(
    private val _businessMatchingRepository: BusinessMatchingRepository,
    private val _businessMatchingReminderRepository: BusinessMatchingReminderRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<DeleteBusinessMatchingMeetingDomainBody, Boolean>(schedulersFacade.io(), schedulersFacade.main()) {

    override fun execute(argument: DeleteBusinessMatchingMeetingDomainBody): Single<Boolean> {
        // The reminder is removed only on success, so a failed delete leaves it in place. The
        // repository's Boolean is passed through unchanged.
        return (_businessMatchingRepository.deleteMeeting(argument).doOnSuccess {
            // Drop the reminder of the deleted meeting
            _businessMatchingReminderRepository.removeReminder(argument.meetingId)
        }).subscribeOnIO()
    }

}
