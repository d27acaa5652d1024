package com.quaderel.app.ui.event.quiz.completed

import androidx.lifecycle.LiveData
import com.quaderel.app.common.clock.FilterViewModel
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.event.quiz.QuizViewModel
import com.quaderel.app.ui.main.MainViewModel

/** The applied filters, by the name this page observes them. */
internal val FilterViewModel.filterListLiveData: LiveData<List<FilterItem>> get() = filtersLiveData

internal fun MainViewModel.getIsAuthorized(): Boolean = isAuthorized

/** Observes the component's completed (or uncompleted) quizzes. */
internal fun QuizViewModel.loadQuizzes(componentId: Int, areCompleted: Boolean) = observeQuizzes(componentId, areCompleted)

/** This page's names: quizId is the component's id, surveyId the quiz's. */
internal fun QuizViewModel.getQuizResult(eventId: Int, quizId: Int, surveyId: Int, isCompleted: Boolean) =
    getQuizResult(eventId, quizId, surveyId, isCompleted)
