/*
 * Fetches one page of feed wall threads: execute passes the request body unchanged to the
 * repository's loadThreadsPage and returns that Single of pagination metadata through the
 * inherited subscribeOnIO.
 */
package com.quaderel.domain.feedwall.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.feedwall.body.LoadFeedWallThreadsDomainBody
import com.quaderel.domain.feedwall.model.FeedWallPaginationMetaDomainModel
import com.quaderel.domain.repository.storage.FeedWallRepository
import io.reactivex.Single

/**
 * Only the facade's io and main schedulers are handed to SingleUseCase; the facade itself is not
 * stored.
 */
class LoadFeedWallThreadsPageUseCase(
    facade: SchedulersFacade,
    private val _feedWallRepository: FeedWallRepository
) : SingleUseCase<LoadFeedWallThreadsDomainBody, FeedWallPaginationMetaDomainModel>(
    facade.io(),
    facade.main()
) {

    override fun execute(argument: LoadFeedWallThreadsDomainBody): Single<FeedWallPaginationMetaDomainModel> {
        return (
            _feedWallRepository
                .loadThreadsPage(argument)
        ).subscribeOnIO()
    }
}
