package com.quaderel.domain.quiz.factories

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.quiz.model.QuizDomainModel
import com.quaderel.domain.repository.storage.QuizRepository
import io.reactivex.Observable

/**
 * Streams the stored quizzes of one component.
 */
class ObserveQuizzesUseCase(
    schedulersFacade: SchedulersFacade,
    private val _quizRepository: QuizRepository
) : ObservableUseCase<Int, List<QuizDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: Int): Observable<List<QuizDomainModel>> =
        _quizRepository.observeQuizzes(argument).subscribeOnIO()
}
