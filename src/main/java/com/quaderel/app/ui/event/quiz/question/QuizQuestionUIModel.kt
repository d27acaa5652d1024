/*
 * The question screen's states: the question shown, a refused move, removal, a submission's result
 * or an error message.
 */
package com.quaderel.app.ui.event.quiz.question

import com.quaderel.domain.quiz.model.QuizQuestionDomainModel
import com.quaderel.domain.quiz.model.QuizResultDomainModel

sealed class QuizQuestionUIModel {

    /** The question at position index (1-based) of count. */
    data class QuestionLoaded(
        val question: QuizQuestionDomainModel,
        val index: Int,
        val count: Int
    ) : QuizQuestionUIModel()

    /**
     * Posted when the user tries to move on or submit while a question is unanswered.
     */
    object UnansweredQuestion : QuizQuestionUIModel()

    object QuizDeleted : QuizQuestionUIModel()

    data class QuizSubmitted(val quizResult: QuizResultDomainModel) : QuizQuestionUIModel()

    data class Error(val message: String) : QuizQuestionUIModel()
}
