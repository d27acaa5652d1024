/*
 * Returns the list of Int values from the repository's loadMyEvents, taking no argument and
 * passing the result through unchanged.
 */
package com.quaderel.domain.event.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCaseArgumentless
import com.quaderel.domain.repository.storage.EventsRepository
import io.reactivex.Single

class LoadMyEventsUseCase(
    facade: SchedulersFacade,
    private val _eventsRepository: EventsRepository
) : SingleUseCaseArgumentless<List<Int>>(
    facade.io(),
    facade.main()
) {
    override fun execute(): Single<List<Int>> {
        return _eventsRepository.loadMyEvents()
            .subscribeOnIO()
    }
}
