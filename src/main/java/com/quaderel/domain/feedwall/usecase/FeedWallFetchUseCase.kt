/*
 * Returns, as one Single list, the channels that the repository's loadChannels gives for a
 * component id; EditFeedWallItemUseCaseFactory is its Dagger factory.
 */
package com.quaderel.domain.feedwall.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.feedwall.model.FeedWallChannelDomainModel
import com.quaderel.domain.repository.storage.FeedWallRepository
import io.reactivex.Single

/** The stored channels of a feed wall component (by its id). */
class FeedWallFetchUseCase(
    facade: SchedulersFacade,
    private val _feedWallRepository: FeedWallRepository
) : SingleUseCase<Int, List<FeedWallChannelDomainModel>>(facade.io(), facade.main()) {

    override fun execute(argument: Int): Single<List<FeedWallChannelDomainModel>> =
        _feedWallRepository.loadChannels(argument).subscribeOnIO()
}
