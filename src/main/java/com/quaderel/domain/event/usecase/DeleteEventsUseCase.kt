/*
 * Deletes the events described by the given body through the repository, and emits true once that
 * call returns.
 */
package com.quaderel.domain.event.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.event.model.DeleteEventsDomainBody
import com.quaderel.domain.repository.storage.EventsRepository
import io.reactivex.Single

class DeleteEventsUseCase(
    facade: SchedulersFacade,
    private val _eventsRepository: EventsRepository
) : SingleUseCase<DeleteEventsDomainBody, Boolean>(
    facade.io(),
    facade.main()
) {

    /**
     * A failing delete is not caught here and reaches the subscriber as an error; the value
     * deleteEvents returns is discarded.
     */
    override fun execute(domainBody: DeleteEventsDomainBody) = Single
            .fromCallable {
                _eventsRepository.deleteEvents(domainBody)
            }
            .map { true }
            .subscribeOnIO()
}
