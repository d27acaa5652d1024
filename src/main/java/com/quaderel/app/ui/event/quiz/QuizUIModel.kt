package com.quaderel.app.ui.event.quiz

import com.quaderel.app.model.filter.FilterItem
import com.quaderel.domain.quiz.model.QuizResultDomainModel

sealed class QuizUIModel {

    object Init : QuizUIModel()

    object Initialized : QuizUIModel()

    object Idle : QuizUIModel()

    object Loading : QuizUIModel()

    object ObserveQuizList : QuizUIModel()

    object ClearAdapter : QuizUIModel()

    object RefreshSuccess : QuizUIModel()

    object RefreshError : QuizUIModel()

    object QuizReset : QuizUIModel()

    object FiltersSubmitted : QuizUIModel()

    /** A result arrived (after a submission or on request) to be shown in a popup. */
    data class QuizResult(val quizResult: QuizResultDomainModel) : QuizUIModel()

    data class QuizResultLoaded(val quizResult: QuizResultDomainModel) : QuizUIModel()

    data class QuizSubmitSuccess(val quizResult: QuizResultDomainModel) : QuizUIModel()

    data class QuizSubmitError(val throwable: Throwable) : QuizUIModel()

    data class Error(val throwable: Throwable) : QuizUIModel()

    data class ShowFilterPopup(val filters: List<FilterItem>) : QuizUIModel()

    data class FilterPopup(val filters: List<FilterItem>) : QuizUIModel()

    data class FiltersStateUpdate(val hasActiveFilters: Boolean) : QuizUIModel()
}
