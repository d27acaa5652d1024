package com.quaderel.domain.quiz.model

/**
 * The user's response to one answer of a quiz question: the answer picked, and the typed text for
 * a free-text answer.
 */
data class QuizResponseDomainModel(
    val answerId: Int,
    val text: String?
)
