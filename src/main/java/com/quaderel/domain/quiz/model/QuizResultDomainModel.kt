package com.quaderel.domain.quiz.model

import java.io.Serializable

data class QuizResultDomainModel(
    val quizId: Int,
    val isCorrect: Boolean,
    /** A quiz's result; false for a survey's. */
    val isQuiz: Boolean = true
) : Serializable {
    val surveyId: Int get() = quizId
}
