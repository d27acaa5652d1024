package com.quaderel.app.ui.event.quiz

import com.quaderel.app.model.filter.FilterItem
import com.quaderel.domain.quiz.model.QuizResultDomainModel

/**
 * The quiz list pages' states. The view model posts one name and each page checks its own: a
 * state the view model posts is a subclass of the names both pages check.
 */
sealed class QuizUIModel {

    object Init : QuizUIModel()

    object Idle : QuizUIModel()

    object ClearAdapter : QuizUIModel()

    object RefreshSuccess : QuizUIModel()

    object RefreshError : QuizUIModel()

    object QuizReset : QuizUIModel()

    /** quizzesLiveData was (re)built: the page observes the new one. */
    abstract class ObserveQuizList : QuizUIModel()

    abstract class Initialized : ObserveQuizList()

    object Loading : Initialized()

    object FiltersSubmitted : Initialized()

    /** A result arrived (after a submission or on request) to be shown in a popup. */
    open class QuizResultLoaded(val quizResult: QuizResultDomainModel) : QuizUIModel()

    open class QuizSubmitSuccess(quizResult: QuizResultDomainModel) : QuizResultLoaded(quizResult)

    class QuizResult(quizResult: QuizResultDomainModel) : QuizSubmitSuccess(quizResult)

    open class QuizSubmitError(val throwable: Throwable) : QuizUIModel()

    class Error(throwable: Throwable) : QuizSubmitError(throwable)

    open class FilterPopup(val filters: List<FilterItem>) : QuizUIModel()

    class ShowFilterPopup(filters: List<FilterItem>) : FilterPopup(filters)

    data class FiltersStateUpdate(val hasActiveFilters: Boolean) : QuizUIModel() {
        val isApplied: Boolean get() = hasActiveFilters
    }
}
