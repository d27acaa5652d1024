package com.quaderel.domain.quiz.model

import com.quaderel.domain.quiz.QuizModeDomainModel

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
) {
    /** The names the quiz screens read. */
    val title: String get() = name
    val isSurvey: Boolean get() = mode == QuizModeDomainModel.SURVEYS.mode
    val isCompleted: Boolean get() = isCompletedByMe
    val requiresAuthorization: Boolean get() = isLoginRequired
}
