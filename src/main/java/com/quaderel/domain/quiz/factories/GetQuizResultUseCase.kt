/*
 * Fetches a quiz result by id; the params overload also corrects isQuiz from the stored quiz.
 */
package com.quaderel.domain.quiz.factories

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import com.quaderel.domain.repository.storage.QuizRepository
import com.quaderel.domain.quiz.model.QuizResultParams
import io.reactivex.Single

class GetQuizResultUseCase(
    schedulersFacade: SchedulersFacade,
    private val _quizRepository: QuizRepository
) : SingleUseCase<Int, QuizResultDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The raw-id overload returns the repository result as it is, with isQuiz untouched.
     */
    override fun execute(argument: Int): Single<QuizResultDomainModel> =
        _quizRepository.getQuizResult(argument).subscribeOnIO()

    /**
     * withQuizMode makes isQuiz false for a survey and keeps the result if observeQuiz fails or is
     * empty; only params.quizId is read.
     */
    fun execute(params: QuizResultParams): Single<QuizResultDomainModel> =
        _quizRepository.getQuizResult(params.quizId)
            .withQuizMode(_quizRepository, params.quizId)
            .subscribeOnIO()
            .observeOnMain()
}
