/*
 * Calls QuizRepository.resetQuiz with the quizId from ResetQuizParams and delivers its Boolean on
 * main; ResetQuizProgressUseCase is an alias of this class.
 */
package com.quaderel.domain.quiz.factories

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.quiz.model.ResetQuizParams
import com.quaderel.domain.repository.storage.QuizRepository
import io.reactivex.Single

/**
 * Clears the user's answers to a quiz so it can be taken again.
 */
class QuizResultUseCase(
    schedulersFacade: SchedulersFacade,
    private val _quizRepository: QuizRepository
) : SingleUseCase<ResetQuizParams, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {
    /**
     * execute itself subscribes on IO and observes on main, rather than leaving main delivery to
     * the caller.
     */
    override fun execute(argument: ResetQuizParams): Single<Boolean> =
        _quizRepository.resetQuiz(argument.quizId).subscribeOnIO().observeOnMain()
}
