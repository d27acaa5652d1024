/*
 * Exposes the repository's Single of all local event ids to callers as a use case.
 */
package com.quaderel.domain.event.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCaseArgumentless
import com.quaderel.domain.repository.storage.EventsRepository

class GetAllLocalEventIdsUseCase(
    schedulers: SchedulersFacade,
    private val _eventsRepository: EventsRepository
) : SingleUseCaseArgumentless<List<Int>>(
    schedulers.io(),
    schedulers.main()
) {

    /**
     * With no mapping or error handling, an empty list or an error from the repository reaches the
     * subscriber unchanged.
     */
    override fun execute() = _eventsRepository.getAllLocalEventIds().subscribeOnIO()
}
