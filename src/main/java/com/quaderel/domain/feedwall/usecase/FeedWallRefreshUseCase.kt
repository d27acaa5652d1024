/*
 * Hands event and component ids to the repository's loadFeedWall and returns its Boolean Single;
 * CreateFeedWallPostUseCaseFactory is the Dagger factory that builds this class.
 */
package com.quaderel.domain.feedwall.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.feedwall.body.LoadFeedWallDomainBody
import com.quaderel.domain.repository.storage.FeedWallRepository
import io.reactivex.Single

/** Fetches the component's channels into storage. */
class FeedWallRefreshUseCase(
    facade: SchedulersFacade,
    private val _feedWallRepository: FeedWallRepository
) : SingleUseCase<LoadFeedWallDomainBody, Boolean>(facade.io(), facade.main()) {

    override fun execute(argument: LoadFeedWallDomainBody): Single<Boolean> =
        _feedWallRepository.loadFeedWall(argument).subscribeOnIO()
}
