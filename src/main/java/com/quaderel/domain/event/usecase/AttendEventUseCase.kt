/*
 * Sends the given event ids to the REST repository as attended, then passes any response that
 * still holds ids to the delete-events use case, whose Boolean becomes the result.
 */
package com.quaderel.domain.event.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.rest.RestDomainRepository
import io.reactivex.Single

class AttendEventUseCase(facade: SchedulersFacade,
                         private val restDomainRepository: RestDomainRepository,
                         private val deleteEventsUseCase: DeleteEventsUseCase
) : SingleUseCase<List<Int>, Boolean>(facade.io(), facade.main()) {

    override fun execute(eventIds: List<Int>): Single<Boolean> {
        val single = restDomainRepository.attendEvent(eventIds)
            .flatMap {
                // Empty response ids skip deletion and yield true directly.
                if (it.eventIds.isNotEmpty()) {
                    deleteEventsUseCase.execute(it)
                } else {
                    Single.just(true)
                }
            }

        return single.subscribeOnIO()
    }

}
