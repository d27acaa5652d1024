/*
 * Wraps the map repository's observeInteractiveMaps as an observable use case, so callers can
 * receive more than one list over time, unlike the single-result use cases beside it.
 */
package com.quaderel.domain.schedule

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.interactivemaps.body.ObserveInteractiveMapsDomainBody
import com.quaderel.domain.interactivemaps.model.InteractiveMapDomainModel
import com.quaderel.domain.repository.storage.InteractiveMapRepository
import io.reactivex.Observable

/**
 * Streams the stored maps of one interactive map component, with their locations.
 */
class ScheduleCProduct(
    private val _interactiveMapRepository: InteractiveMapRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<ObserveInteractiveMapsDomainBody, List<InteractiveMapDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {
    /**
     * The body is forwarded unchanged, and the stream ends or fails only as the repository's
     * Observable does.
     */
    override fun execute(argument: ObserveInteractiveMapsDomainBody): Observable<List<InteractiveMapDomainModel>> =
        _interactiveMapRepository.observeInteractiveMaps(argument).subscribeOnIO()
}
