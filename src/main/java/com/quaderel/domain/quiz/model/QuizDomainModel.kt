package com.quaderel.domain.quiz.model

/**
 * mode is how answers are shown ("quiz" with results or "survey" without).
 */
data class QuizDomainModel(
    val id: Int,
    val componentId: Int,
    val name: String,
    val order: Int,
    val mode: String,
    val questionsCount: Int,
    val isCompletedByMe: Boolean,
    val isLoginRequired: Boolean,
    val questions: List<QuizQuestionDomainModel>
)
