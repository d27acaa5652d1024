package com.quaderel.app.ui.event.quiz.uncompleted

import androidx.lifecycle.LiveData
import com.quaderel.app.common.clock.FilterViewModel
import com.quaderel.app.model.filter.FilterItem
import com.quaderel.app.ui.event.quiz.QuizViewModel
import com.quaderel.domain.component.model.ComponentDomainModel

/** The applied filters, by the name this page observes them. */
internal val FilterViewModel.filterItemsLiveData: LiveData<List<FilterItem>> get() = filtersLiveData

/** Loads the component's quizzes from the server (a refresh reports how it went). */
internal fun QuizViewModel.loadComponentQuizzes(component: ComponentDomainModel, isRefreshAction: Boolean = false) =
    loadQuizzes(component, isRefreshAction)

/** Observes the component's completed (or uncompleted) quizzes. */
internal fun QuizViewModel.loadQuizzes(componentId: Int, areCompleted: Boolean) = observeQuizzes(componentId, areCompleted)
