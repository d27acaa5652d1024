/*
 * Forwards a feed wall item body to reportComment on the repository and returns its Boolean
 * Single; FeedWallSearchUseCase makes the matching reportThread call for threads.
 */
package com.quaderel.domain.feedwall.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.feedwall.body.FeedWallItemDomainBody
import com.quaderel.domain.repository.storage.FeedWallRepository
import io.reactivex.Single

/** Reports a comment. */
class FeedWallFilterUseCase(
    facade: SchedulersFacade,
    private val _feedWallRepository: FeedWallRepository
) : SingleUseCase<FeedWallItemDomainBody, Boolean>(facade.io(), facade.main()) {

    override fun execute(argument: FeedWallItemDomainBody): Single<Boolean> =
        _feedWallRepository.reportComment(argument).subscribeOnIO()
}
