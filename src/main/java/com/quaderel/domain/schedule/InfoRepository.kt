/*
 * Passes the search body unchanged to the map repository and returns its Single of matching
 * locations. The base class is given the facade's IO and main schedulers at construction.
 */
package com.quaderel.domain.schedule

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.interactivemaps.body.SearchForInteractiveMapLocationsDomainBody
import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel
import com.quaderel.domain.repository.storage.InteractiveMapRepository
import io.reactivex.Single

/**
 * Searches the stored locations of an interactive map by a phrase.
 */
class InfoRepository(
    private val _interactiveMapRepository: InteractiveMapRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<SearchForInteractiveMapLocationsDomainBody, List<InteractiveMapLocationDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * No filtering or mapping happens here, so an empty list or an error from the repository
     * reaches the caller as is.
     */
    override fun execute(argument: SearchForInteractiveMapLocationsDomainBody): Single<List<InteractiveMapLocationDomainModel>> =
        _interactiveMapRepository.searchForInteractiveMapLocations(argument).subscribeOnIO()
}
