/*
 * Streams one feed wall thread: execute passes the body to the repository's observeThread and
 * returns that Observable through the inherited subscribeOnIO, so unlike the Single-based use
 * cases it may emit more than once.
 */
package com.quaderel.domain.feedwall.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.feedwall.body.GetFeedWallThreadDomainBody
import com.quaderel.domain.feedwall.model.FeedWallThreadDomainModel
import com.quaderel.domain.repository.storage.FeedWallRepository
import io.reactivex.Observable

class ObserveFeedWallThreadUseCase(
    facade: SchedulersFacade,
    private val _feedWallRepository: FeedWallRepository
) : ObservableUseCase<GetFeedWallThreadDomainBody, FeedWallThreadDomainModel>(
    facade.io(),
    facade.main()
) {

    override fun execute(argument: GetFeedWallThreadDomainBody): Observable<FeedWallThreadDomainModel> {
        return (
            _feedWallRepository
                .observeThread(argument)
        ).subscribeOnIO()
    }
}
