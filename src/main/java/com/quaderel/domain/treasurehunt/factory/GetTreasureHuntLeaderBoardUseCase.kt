/*
 * Loads the leaderboard of an event's treasure-hunt component from the REST repository as a Single
 * list, with the base class's subscribeOnIO and observeOnMain applied.
 */
package com.quaderel.domain.treasurehunt.factory

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.rest.RestDomainRepository
import com.quaderel.domain.treasurehunt.body.GetTreasureHuntLeaderBoardDomainBody
import com.quaderel.domain.treasurehunt.model.TreasureHuntLeaderBoardEntryDomainModel
import io.reactivex.Single

class GetTreasureHuntLeaderBoardUseCase(
    private val _restDomainRepository: RestDomainRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<GetTreasureHuntLeaderBoardDomainBody, List<TreasureHuntLeaderBoardEntryDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Entries keep the repository's order; nothing here sorts them by rank or removes any.
     */
    override fun execute(argument: GetTreasureHuntLeaderBoardDomainBody): Single<List<TreasureHuntLeaderBoardEntryDomainModel>> =
        _restDomainRepository.getTreasureHuntLeaderBoard(argument).subscribeOnIO().observeOnMain()
}
