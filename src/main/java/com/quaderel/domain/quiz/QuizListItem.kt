package com.quaderel.domain.quiz

/**
 * One row of a quiz list: the quiz and the user's progress through it.
 */
data class QuizListItem(
    val id: Int,
    val name: String,
    val mode: String,
    val questionsCount: Int,
    val answeredQuestionsCount: Int,
    val isCompleted: Boolean,
    val isLoginRequired: Boolean
)
