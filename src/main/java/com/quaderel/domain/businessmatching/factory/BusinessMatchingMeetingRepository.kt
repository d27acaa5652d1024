/*
 * Turns a BusinessMatchingMeetingQuery into a RescheduleBusinessMatchingMeetingDomainBody and
 * hands it to the storage repository's rescheduleMeeting. It yields that call's Boolean as a
 * Single.
 */
package com.quaderel.domain.businessmatching.factory

import com.quaderel.domain.businessmatching.body.BusinessMatchingMeetingQuery
import com.quaderel.domain.businessmatching.body.RescheduleBusinessMatchingMeetingDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.BusinessMatchingRepository
import io.reactivex.Single

/**
 * Proposes another time or place for a meeting (the meeting form's reschedule).
 */
class BusinessMatchingMeetingRepository(
    private val _businessMatchingRepository: BusinessMatchingRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<BusinessMatchingMeetingQuery, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {
    /**
     * The arguments follow the body's declared order. sessionId, message and customPlaceName are
     * passed explicitly, so the body's null defaults never apply here. The adjacent timeStart and
     * timeEnd strings would compile even if swapped.
     */
    override fun execute(argument: BusinessMatchingMeetingQuery): Single<Boolean> =
        _businessMatchingRepository.rescheduleMeeting(
            RescheduleBusinessMatchingMeetingDomainBody(
                argument.eventId, argument.componentId, argument.meetingId, argument.placeId,
                argument.timeStart, argument.timeEnd, argument.businessMatchingType,
                argument.sessionId, argument.message, argument.customPlaceName
            )
        ).subscribeOnIO()
}
