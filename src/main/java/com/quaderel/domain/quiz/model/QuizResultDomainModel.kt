package com.quaderel.domain.quiz.model

data class QuizResultDomainModel(
    val quizId: Int,
    val isCorrect: Boolean
)
