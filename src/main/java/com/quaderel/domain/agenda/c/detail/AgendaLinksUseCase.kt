/*
 * Likes or unlikes one discussion post of a session by passing the body to the sessions
 * repository. The repository emits a Boolean, and the work is subscribed on the IO scheduler the
 * base class receives.
 */
package com.quaderel.domain.agenda.c.detail

import com.quaderel.domain.agenda.discussion.body.UpdateSessionDiscussionPostLikeStatusDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.SessionsRepository
import io.reactivex.Single

/**
 * Likes or unlikes a discussion post.
 */
class AgendaLinksUseCase(
    schedulersFacade: SchedulersFacade,
    private val _sessionsRepository: SessionsRepository
) : SingleUseCase<UpdateSessionDiscussionPostLikeStatusDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * isLiked in the body is the state to set, not a toggle.
     */
    override fun execute(argument: UpdateSessionDiscussionPostLikeStatusDomainBody): Single<Boolean> =
        _sessionsRepository.updateSessionDiscussionPostIsLikedStatus(argument).subscribeOnIO()
}
