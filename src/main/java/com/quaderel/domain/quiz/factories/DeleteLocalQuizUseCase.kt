/*
 * Calls QuizRepository.deleteLocalQuiz for one quiz id, through two entry points that reach the
 * same repository call.
 */
package com.quaderel.domain.quiz.factories

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.QuizRepository
import com.quaderel.domain.quiz.model.DeleteLocalQuizParams
import io.reactivex.Single

class DeleteLocalQuizUseCase(
    schedulersFacade: SchedulersFacade,
    private val _quizRepository: QuizRepository
) : SingleUseCase<Int, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * This base-class entry point takes the raw quiz id and only subscribes on IO.
     */
    override fun execute(argument: Int): Single<Boolean> =
        _quizRepository.deleteLocalQuiz(argument).subscribeOnIO()

    /**
     * The params overload also chains observeOnMain, so its caller gets the result on the main
     * scheduler.
     */
    fun execute(params: DeleteLocalQuizParams): Single<Boolean> =
        _quizRepository.deleteLocalQuiz(params.quizId).subscribeOnIO().observeOnMain()
}
