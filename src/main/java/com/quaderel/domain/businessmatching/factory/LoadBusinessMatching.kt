/*
 * Loads business matching data for one component in two steps. First it runs the user use case
 * with the component's event and component ids. Only when that succeeds does it run
 * LoadBusinessMatchingMeetings for the same component. The caller gets the Boolean that the
 * meetings step emits, and an error from either step fails the returned Single.
 */
package com.quaderel.domain.businessmatching.factory

import com.quaderel.domain.businessmatching.body.LoadBusinessMatchingDomainBody
import com.quaderel.domain.businessmatching.body.LoadBusinessMatchingMeetingsDomainBody
import com.quaderel.domain.businessmatching.body.ComponentBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.component.info.ComponentInfoMapper
import io.reactivex.Single

class LoadBusinessMatching(
    private val _loadBusinessMatchingMeetingSessionsUseCase: BusinessMatchingUserUseCase,
    private val _loadBusinessMatchingMeetingsUseCase: LoadBusinessMatchingMeetings,
    schedulersFacade: SchedulersFacade
) :
    SingleUseCase<LoadBusinessMatchingDomainBody, Boolean>(
        schedulersFacade.io(),
        schedulersFacade.main()
    ) {

    /**
     * Both steps receive the same ids, taken from argument.component.eventId and
     * argument.component.id.
     */
    override fun execute(argument: LoadBusinessMatchingDomainBody): Single<Boolean> {
        return (
            _loadBusinessMatchingMeetingSessionsUseCase.execute(
                ComponentBody(
                    eventId = argument.component.eventId,
                    componentId = argument.component.id
                )
            )
                .flatMap {
                    // This request is built inside flatMap, so the business matching type is
                    // mapped from the component only after the first step succeeds. The first
                    // step's emitted value is ignored.
                    _loadBusinessMatchingMeetingsUseCase.execute(
                        LoadBusinessMatchingMeetingsDomainBody(
                            eventId = argument.component.eventId,
                            componentId = argument.component.id,
                            businessMatchingType = ComponentInfoMapper.toBusinessMatching(argument.component).type
                        )
                    )
                }
        ).subscribeOnIO()
    }
}
