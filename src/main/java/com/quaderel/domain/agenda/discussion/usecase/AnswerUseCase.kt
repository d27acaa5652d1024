/*
 * Loads a session's discussion posts into storage through loadSessionDiscussionPosts. It is the
 * same call as AgendaAttendeesUseCase, but it also calls observeOnMain after subscribeOnIO.
 */
package com.quaderel.domain.agenda.discussion.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.SessionsRepository
import com.quaderel.domain.agenda.discussion.body.LoadSessionDiscussionPostsDomainBody
import io.reactivex.Single

/**
 * Loads a session's discussion posts from the server into storage.
 */
class AnswerUseCase(
    private val _repository: SessionsRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<LoadSessionDiscussionPostsDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Emits the repository's Boolean once loading has finished.
     */
    override fun execute(argument: LoadSessionDiscussionPostsDomainBody): Single<Boolean> =
        _repository.loadSessionDiscussionPosts(argument).subscribeOnIO().observeOnMain()
}
