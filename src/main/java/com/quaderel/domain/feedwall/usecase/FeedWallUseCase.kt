/*
 * Passes a FeedWallItemDomainBody to the repository's updateThreadIsLikedStatus and returns the
 * Single<Int> it yields, with subscribeOnIO applied.
 */
package com.quaderel.domain.feedwall.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.feedwall.body.FeedWallItemDomainBody
import com.quaderel.domain.repository.storage.FeedWallRepository
import io.reactivex.Single

/** Likes or unlikes a thread; emits its likes count. */
class FeedWallUseCase(
    facade: SchedulersFacade,
    private val _feedWallRepository: FeedWallRepository
) : SingleUseCase<FeedWallItemDomainBody, Int>(facade.io(), facade.main()) {

    /**
     * The emitted Int is whatever the repository returns, because this class adds no mapping of
     * its own.
     */
    override fun execute(argument: FeedWallItemDomainBody): Single<Int> =
        _feedWallRepository.updateThreadIsLikedStatus(argument).subscribeOnIO()
}
