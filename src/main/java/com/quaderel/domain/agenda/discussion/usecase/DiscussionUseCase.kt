/*
 * Wraps SessionsRepository.deleteSessionDiscussionPost as a single-result use case, handing the
 * facade's io() and main() schedulers to SingleUseCase.
 */
package com.quaderel.domain.agenda.discussion.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.SessionsRepository
import com.quaderel.domain.agenda.discussion.body.DeleteAgendaSessionQuestionDomainBody
import io.reactivex.Single

/**
 * Deletes one of the user's questions.
 */
class DiscussionUseCase(
    private val _repository: SessionsRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<DeleteAgendaSessionQuestionDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The body is passed on unchanged, and the Boolean comes from the repository. The chain adds
     * subscribeOnIO and then observeOnMain.
     */
    override fun execute(argument: DeleteAgendaSessionQuestionDomainBody): Single<Boolean> =
        _repository.deleteSessionDiscussionPost(argument).subscribeOnIO().observeOnMain()
}
