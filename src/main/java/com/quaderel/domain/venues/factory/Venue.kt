/*
 * Observable use case that streams lists of venue categories, each with a venue count, for one
 * component from VenuesRepository. Unlike the Single use cases, it can emit repeatedly, one list
 * per repository emission.
 */
package com.quaderel.domain.venues.factory

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.VenuesRepository
import com.quaderel.domain.venues.body.ObserveVenuesCategoriesDomainBody
import com.quaderel.domain.venues.model.VenuesCategoryWithCountDomainModel
import io.reactivex.Observable

/**
 * Streams the venue categories of one component, each with its number of venues.
 */
class Venue(
    private val _venuesRepository: VenuesRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<ObserveVenuesCategoriesDomainBody, List<VenuesCategoryWithCountDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The argument is forwarded unchanged to observeVenuesCategoriesWithCount.
     */
    override fun execute(argument: ObserveVenuesCategoriesDomainBody): Observable<List<VenuesCategoryWithCountDomainModel>> =
        _venuesRepository.observeVenuesCategoriesWithCount(argument).subscribeOnIO()
}
