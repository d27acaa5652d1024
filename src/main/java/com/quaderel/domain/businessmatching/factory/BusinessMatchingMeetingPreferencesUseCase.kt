/*
 * Sends a meeting request through the storage repository and yields its Boolean result as a
 * Single. The argument is imported under the alias CreateMeetingBody and is copied field by field
 * into a CreateBusinessMatchingMeetingDomainBody.
 */
package com.quaderel.domain.businessmatching.factory

import com.quaderel.domain.businessmatching.body.BusinessMatchingMeetingRepository as CreateMeetingBody
import com.quaderel.domain.businessmatching.body.CreateBusinessMatchingMeetingDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.BusinessMatchingRepository
import io.reactivex.Single

/**
 * Asks another user for a meeting (the meeting form's create).
 */
class BusinessMatchingMeetingPreferencesUseCase(
    private val _businessMatchingRepository: BusinessMatchingRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<CreateMeetingBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {
    /**
     * Ten fields are passed by position, so their order must match the body's constructor.
     * Reordering two parameters of the same type, such as timeStart and timeEnd, would still
     * compile but swap the values.
     */
    override fun execute(argument: CreateMeetingBody): Single<Boolean> =
        _businessMatchingRepository.createMeeting(
            CreateBusinessMatchingMeetingDomainBody(
                argument.eventId, argument.componentId, argument.sessionId, argument.toUserId, argument.placeId,
                argument.timeStart, argument.timeEnd, argument.message, argument.businessMatchingType, argument.customPlaceName
            )
        ).subscribeOnIO()
}
