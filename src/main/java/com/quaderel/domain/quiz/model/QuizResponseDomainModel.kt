package com.quaderel.domain.quiz.model

data class QuizResponseDomainModel(
    val questionId: Int,
    val answerId: Int?,
    val responseText: String?
)
