/*
 * Gives the question screen a factory for the two result popup actions. quizResultPopupFactory is
 * the Factory object itself, and both of its methods only delegate to QuizNavigation.
 */
package com.quaderel.app.ui.event.quiz.question

import androidx.navigation.NavDirections
import com.quaderel.app.ui.event.quiz.QuizNavigation
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.quiz.model.QuizResultDomainModel

/** The question screen's names for the result popups. */
object QuizResultPopups {
    val quizResultPopupFactory = Factory

    object Factory {
        fun createQuizCompletion(quizId: Int, quizResult: QuizResultDomainModel, colors: EventColorsDomainModel): NavDirections =
            QuizNavigation.quizCompletion(quizId, quizResult, colors)

        /**
         * No result is passed; the survey popup needs only the id and the colours.
         */
        fun createSurveyCompletion(surveyId: Int, colors: EventColorsDomainModel): NavDirections =
            QuizNavigation.surveyCompletion(surveyId, colors)
    }
}
