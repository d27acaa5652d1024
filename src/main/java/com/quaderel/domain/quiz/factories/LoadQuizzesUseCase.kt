/*
 * Forwards a component's eventId and id to QuizRepository.loadQuizzes, subscribing on IO; the
 * Boolean comes straight from the repository.
 */
package com.quaderel.domain.quiz.factories

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.repository.storage.QuizRepository
import io.reactivex.Single

/**
 * Loads the quizzes of one quiz component into storage.
 */
class LoadQuizzesUseCase(
    schedulersFacade: SchedulersFacade,
    private val _quizRepository: QuizRepository
) : SingleUseCase<ComponentDomainModel, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Only these two fields of ComponentDomainModel are read, and no observeOnMain is chained
     * here.
     */
    override fun execute(argument: ComponentDomainModel): Single<Boolean> =
        _quizRepository.loadQuizzes(argument.eventId, argument.id).subscribeOnIO()
}
