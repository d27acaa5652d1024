package com.quaderel.app.ui.event.quiz

import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

/**
 * Told whether the component's quizzes are stored already: loads them from the server either way
 * (stored ones stay on screen meanwhile), on the main thread.
 */
class LoadComponentQuizzesSuccessConsumer(
    private val viewModel: QuizViewModel,
    private val component: ComponentDomainModel,
    private val isRefreshAction: Boolean
) : Consumer<Boolean> {
    override fun accept(isLoaded: Boolean) {
        AndroidSchedulers.mainThread().scheduleDirect {
            viewModel.loadRemoteQuizzes(component, isRefreshAction, isLoaded)
        }
    }
}

/** A failed storage check leaves the list as it is. */
object LoadComponentQuizzesErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {}
}

/** The observed list drops a deleted quiz by itself. */
object DeleteQuizSuccessConsumer : Consumer<Boolean> {
    override fun accept(deleted: Boolean) {}
}

object DeleteQuizErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {}
}

object DeleteQuizzesFromComponentErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {}
}
