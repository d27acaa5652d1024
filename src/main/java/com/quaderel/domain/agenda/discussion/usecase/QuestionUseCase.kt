/*
 * Hands a SendSessionDiscussionPostDomainBody to SessionsRepository.sendSessionDiscussionPost and
 * exposes the Boolean it returns as a Single through SingleUseCase.
 */
package com.quaderel.domain.agenda.discussion.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.SessionsRepository
import com.quaderel.domain.agenda.discussion.body.SendSessionDiscussionPostDomainBody
import io.reactivex.Single

/**
 * Posts a question to a session's discussion.
 */
class QuestionUseCase(
    private val _repository: SessionsRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<SendSessionDiscussionPostDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The body is passed unchanged, and subscribeOnIO then observeOnMain are chained, as in
     * DiscussionUseCase and VoteUseCase.
     */
    override fun execute(argument: SendSessionDiscussionPostDomainBody): Single<Boolean> =
        _repository.sendSessionDiscussionPost(argument).subscribeOnIO().observeOnMain()
}
