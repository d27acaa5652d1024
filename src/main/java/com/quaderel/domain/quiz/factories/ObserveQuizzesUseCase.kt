/*
 * Streams a component's quizzes from QuizRepository.observeQuizzes, either raw or, through the
 * QuizListParams overload, filtered by completion and mode, sorted by order, wrapped as
 * QuizListItem rows and delivered on main. The answered count is derived, not stored: a completed
 * quiz with 5 questions yields 5 and any other quiz yields 0, so a partly answered quiz shows 0.
 */
package com.quaderel.domain.quiz.factories

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.quiz.model.QuizDomainModel
import com.quaderel.domain.repository.storage.QuizRepository
import com.quaderel.domain.quiz.QuizListItem
import com.quaderel.domain.quiz.model.QuizListParams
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

    /**
     * In the raw overload, no filter or sort is applied here.
     */
    override fun execute(argument: Int): Observable<List<QuizDomainModel>> =
        _quizRepository.observeQuizzes(argument).subscribeOnIO()

    /** The component's quizzes that are (or are not) completed, of the selected modes. */
    fun execute(params: QuizListParams): Observable<List<QuizListItem>> =
        _quizRepository.observeQuizzes(params.componentId)
            .map { quizzes ->
                quizzes.filter { it.isCompletedByMe == params.areCompleted && it.mode in params.modes }
                    .sortedBy { it.order }
                    .map { QuizListItem(it, if (it.isCompletedByMe) it.questionsCount else 0) }
            }
            .subscribeOnIO()
            .observeOnMain()
}
