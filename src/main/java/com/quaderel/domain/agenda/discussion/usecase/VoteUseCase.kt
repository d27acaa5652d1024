/*
 * Forwards a like-status body to SessionsRepository.updateSessionDiscussionPostIsLikedStatus and
 * exposes its Boolean result as a Single through SingleUseCase.
 */
package com.quaderel.domain.agenda.discussion.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.SessionsRepository
import com.quaderel.domain.agenda.discussion.body.UpdateSessionDiscussionPostLikeStatusDomainBody
import io.reactivex.Single

/**
 * Likes a discussion post, or takes the like back.
 */
class VoteUseCase(
    private val _repository: SessionsRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<UpdateSessionDiscussionPostLikeStatusDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The body is passed unchanged, and the Single is chained through subscribeOnIO and then
     * observeOnMain.
     */
    override fun execute(argument: UpdateSessionDiscussionPostLikeStatusDomainBody): Single<Boolean> =
        _repository.updateSessionDiscussionPostIsLikedStatus(argument).subscribeOnIO().observeOnMain()
}
