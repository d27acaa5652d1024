/*
 * Builds the navigation actions the quiz screens fire. Each function packs its arguments with the
 * matching args class's toBundle under a global action id, so the destination's fromBundle can
 * read them back. QuizNavigator only gives the two popup actions other names for the completed
 * page and adds nothing of its own.
 */
package com.quaderel.app.ui.event.quiz

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.app.ui.event.quiz.popup.QuizCompletionDialogArgs
import com.quaderel.app.ui.event.quiz.popup.SurveyCompletionDialogArgs
import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragmentArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import pl.letsmanageit.events.R

/** The quiz screens' actions: into a quiz's questions, and to the result popups. */
object QuizNavigation {
    /**
     * A minimal NavDirections holding the action id and the ready-made argument Bundle.
     */
    private data class Action(private val actionId: Int, private val arguments: Bundle) : NavDirections {
        override fun getActionId(): Int = actionId

        override fun getArguments(): Bundle = arguments
    }

    /**
     * The quizId goes into the question args as itemId, which that screen also reads back as
     * quizId.
     */
    fun toQuiz(component: ComponentDomainModel, quizId: Int, title: String, isSurvey: Boolean): NavDirections =
        Action(R.id.action_global_quizQuestion, QuizQuestionFragmentArgs(component, quizId, title, isSurvey).toBundle())

    fun quizCompletion(quizId: Int, quizResult: QuizResultDomainModel, colors: EventColorsDomainModel): NavDirections =
        Action(R.id.action_global_quizCompletionDialog, QuizCompletionDialogArgs(quizId, quizResult, colors).toBundle())

    /**
     * Unlike quizCompletion, no result is passed, because the survey popup shows fixed text.
     */
    fun surveyCompletion(surveyId: Int, colors: EventColorsDomainModel): NavDirections =
        Action(R.id.action_global_surveyCompletionDialog, SurveyCompletionDialogArgs(surveyId, colors).toBundle())
}

/** The completed page's names for the result popups. */
object QuizNavigator {
    fun quizResult(quizId: Int, quizResult: QuizResultDomainModel, colors: EventColorsDomainModel): NavDirections =
        QuizNavigation.quizCompletion(quizId, quizResult, colors)

    fun survey(surveyId: Int, colors: EventColorsDomainModel): NavDirections = QuizNavigation.surveyCompletion(surveyId, colors)
}
