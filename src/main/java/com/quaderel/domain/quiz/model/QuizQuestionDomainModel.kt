package com.quaderel.domain.quiz.model

/**
 * mode: 0 one answer, 1 several answers, 2 a written answer.
 */
data class QuizQuestionDomainModel(
    val id: Int,
    val quizId: Int,
    val mode: Int,
    val question: String,
    val order: Int,
    val answers: List<QuizAnswerDomainModel>
)
