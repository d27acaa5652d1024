package com.quaderel.domain.quiz.model

import com.quaderel.domain.quiz.QuizQuestionModeDomainModel

/** mode is RADIO for an answer to pick, TEXT for one to write. */
data class QuizAnswerDomainModel(
    val id: Int,
    val questionId: Int,
    val answer: String?,
    val correct: Boolean?,
    val order: Int,
    val mode: QuizQuestionModeDomainModel = QuizQuestionModeDomainModel.RADIO
)
