/*
 * Streams one quiz by id from QuizRepository.observeQuiz, subscribing on IO and observing on main.
 */
package com.quaderel.domain.quiz.factories

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.quiz.model.QuizDomainModel
import com.quaderel.domain.repository.storage.QuizRepository
import io.reactivex.Observable

/**
 * Streams one stored quiz with its questions.
 */
class QuizModeUseCase(
    schedulersFacade: SchedulersFacade,
    private val _quizRepository: QuizRepository
) : ObservableUseCase<Int, QuizDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Each repository emission passes through unchanged; errors and completion propagate as the
     * repository signals them.
     */
    override fun execute(argument: Int): Observable<QuizDomainModel> =
        _quizRepository.observeQuiz(argument).subscribeOnIO().observeOnMain()
}
