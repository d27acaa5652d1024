/*
 * Posts a question to a session's discussion. The body, including its anonymity flag, is passed to
 * sendSessionDiscussionPost, subscribed on the IO scheduler, and the repository's Boolean is
 * emitted.
 */
package com.quaderel.domain.agenda.c.detail

import com.quaderel.domain.agenda.discussion.body.SendSessionDiscussionPostDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.SessionsRepository
import io.reactivex.Single

/**
 * Posts a question to a session's discussion.
 */
class AgendaNotesUseCase(
    schedulersFacade: SchedulersFacade,
    private val _sessionsRepository: SessionsRepository
) : SingleUseCase<SendSessionDiscussionPostDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The repository gets the body as is; isAnonymous defaults to false.
     */
    override fun execute(argument: SendSessionDiscussionPostDomainBody): Single<Boolean> =
        _sessionsRepository.sendSessionDiscussionPost(argument).subscribeOnIO()
}
