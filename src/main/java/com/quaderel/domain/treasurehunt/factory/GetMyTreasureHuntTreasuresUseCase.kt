/*
 * Loads the treasure-hunt treasures of an event component from the REST repository as a Single
 * list, with the base class's subscribeOnIO and observeOnMain applied.
 */
package com.quaderel.domain.treasurehunt.factory

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.rest.RestDomainRepository
import com.quaderel.domain.treasurehunt.body.GetMyTreasureHuntTreasuresDomainBody
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel
import io.reactivex.Single

class GetMyTreasureHuntTreasuresUseCase(
    private val _restDomainRepository: RestDomainRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<GetMyTreasureHuntTreasuresDomainBody, List<TreasureHuntTreasureDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The list from getTreasureHuntMyPoints is passed on unsorted and unfiltered; only the two
     * scheduler steps are added.
     */
    override fun execute(argument: GetMyTreasureHuntTreasuresDomainBody): Single<List<TreasureHuntTreasureDomainModel>> =
        _restDomainRepository.getTreasureHuntMyPoints(argument).subscribeOnIO().observeOnMain()
}
