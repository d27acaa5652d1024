package com.quaderel.domain.venues.factory

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.VenuesRepository
import com.quaderel.domain.venues.body.SearchVenuesDomainBody
import com.quaderel.domain.venues.model.VenueDomainModel
import io.reactivex.Single

/**
 * Searches the stored venues of one component.
 */
class Venue(
    private val _venuesRepository: VenuesRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<SearchVenuesDomainBody, List<VenueDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: SearchVenuesDomainBody): Single<List<VenueDomainModel>> =
        _venuesRepository.searchVenues(argument).subscribeOnIO()
}
