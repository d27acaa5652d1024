package com.quaderel.domain.quiz.factories

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import com.quaderel.domain.quiz.model.SubmitQuizParams
import com.quaderel.domain.repository.storage.QuizRepository
import io.reactivex.Single

/**
 * Sends the user's responses to a quiz and marks it completed; emits the quiz's result.
 */
class QuizProgress(
    schedulersFacade: SchedulersFacade,
    private val _quizRepository: QuizRepository
) : SingleUseCase<SubmitQuizParams, QuizResultDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {
    override fun execute(argument: SubmitQuizParams): Single<QuizResultDomainModel> =
        _quizRepository.submitQuiz(argument.quizId, argument.responses)
            .withQuizMode(_quizRepository, argument.quizId)
            .subscribeOnIO()
            .observeOnMain()
}

/** Marks the result as a survey's when the stored quiz is a survey. */
internal fun Single<QuizResultDomainModel>.withQuizMode(quizRepository: QuizRepository, quizId: Int): Single<QuizResultDomainModel> =
    flatMap { result ->
        quizRepository.observeQuiz(quizId).firstOrError()
            .map { result.copy(isQuiz = !it.isSurvey) }
            .onErrorReturnItem(result)
    }
