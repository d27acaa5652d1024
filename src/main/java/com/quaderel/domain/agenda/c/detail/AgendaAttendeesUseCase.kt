/*
 * Loads the discussion posts of a session into storage. It passes the event and session ids to
 * loadSessionDiscussionPosts and subscribes on IO. AnswerUseCase makes the same call but also adds
 * observeOnMain.
 */
package com.quaderel.domain.agenda.c.detail

import com.quaderel.domain.agenda.discussion.body.LoadSessionDiscussionPostsDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.SessionsRepository
import io.reactivex.Single

/**
 * Loads the discussion posts of a session into storage.
 */
class AgendaAttendeesUseCase(
    schedulersFacade: SchedulersFacade,
    private val _sessionsRepository: SessionsRepository
) : SingleUseCase<LoadSessionDiscussionPostsDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Emits the repository's Boolean. Observers of stored posts pick up the new data from storage.
     */
    override fun execute(argument: LoadSessionDiscussionPostsDomainBody): Single<Boolean> =
        _sessionsRepository.loadSessionDiscussionPosts(argument).subscribeOnIO()
}
