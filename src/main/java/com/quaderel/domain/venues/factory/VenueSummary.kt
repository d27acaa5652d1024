/*
 * Observable use case that streams the venue list of one component from
 * getVenuesFromComponentFromDB. Its input, output and body match VenueMap, so both emit the same
 * lists for the same component id.
 */
package com.quaderel.domain.venues.factory

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.VenuesRepository
import com.quaderel.domain.venues.body.GetVenuesFromComponentFromDBDomainBody
import com.quaderel.domain.venues.model.VenueDomainModel
import io.reactivex.Observable

/**
 * Streams the stored venues of one component.
 */
class VenueSummary(
    private val _venuesRepository: VenuesRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<GetVenuesFromComponentFromDBDomainBody, List<VenueDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The repository stream is returned without mapping, so any ordering or filtering comes from
     * VenuesRepository.
     */
    override fun execute(argument: GetVenuesFromComponentFromDBDomainBody): Observable<List<VenueDomainModel>> =
        _venuesRepository.getVenuesFromComponentFromDB(argument).subscribeOnIO()
}
