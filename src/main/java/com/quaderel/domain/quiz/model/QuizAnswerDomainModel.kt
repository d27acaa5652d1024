package com.quaderel.domain.quiz.model

data class QuizAnswerDomainModel(
    val id: Int,
    val questionId: Int,
    val answer: String?,
    val correct: Boolean?,
    val order: Int
)
