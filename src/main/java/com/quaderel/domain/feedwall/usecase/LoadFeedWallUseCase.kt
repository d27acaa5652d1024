/*
 * Loads a feed wall in three chained steps, each starting only after the previous Single succeeds:
 * the wall, then its channels by component id, then the first threads page of the first channel
 * whose isDefault is true. Success always yields true, and an error in any step ends the chain.
 */
package com.quaderel.domain.feedwall.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.feedwall.body.LoadFeedWallDomainBody
import com.quaderel.domain.feedwall.body.LoadFeedWallThreadsDomainBody
import com.quaderel.domain.repository.storage.FeedWallRepository
import io.reactivex.Single

class LoadFeedWallUseCase(
    facade: SchedulersFacade,
    private val _feedWallRepository: FeedWallRepository
) : SingleUseCase<LoadFeedWallDomainBody, Boolean>(
    facade.io(),
    facade.main()
) {

    override fun execute(argument: LoadFeedWallDomainBody): Single<Boolean> {
        return (
            _feedWallRepository
                .loadFeedWall(argument)
                .flatMap { _feedWallRepository.loadChannels(argument.componentId) }
                .flatMap { channels ->
                    // Load the first threads page of the first flagged channel, if there is one
                    channels.firstOrNull { it.isDefault }?.let {
                        // The page's metadata is dropped by map { true }; the request uses the
                        // argument's eventId and componentId with the chosen channel's id.
                        _feedWallRepository
                            .loadThreadsPage(
                                LoadFeedWallThreadsDomainBody(
                                    argument.eventId,
                                    argument.componentId,
                                    it.id,
                                    null
                                )
                            )
                            .map { true }
                    } ?: Single.just(true)
                }
        ).subscribeOnIO()
    }
}
