/*
 * Makes the same repository call as DiscussionUseCase: deleteSessionDiscussionPost with a
 * DeleteAgendaSessionQuestionDomainBody, returned as a Single<Boolean>.
 */
package com.quaderel.domain.agenda.factory

import com.quaderel.domain.agenda.discussion.body.DeleteAgendaSessionQuestionDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.SessionsRepository
import io.reactivex.Single

/**
 * Deletes one of the user's questions from a session's discussion.
 */
class AgendaSessionUseCase(
    private val _sessionsRepository: SessionsRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<DeleteAgendaSessionQuestionDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Differs from DiscussionUseCase only in chaining subscribeOnIO without observeOnMain.
     */
    override fun execute(argument: DeleteAgendaSessionQuestionDomainBody): Single<Boolean> =
        _sessionsRepository.deleteSessionDiscussionPost(argument).subscribeOnIO()
}
