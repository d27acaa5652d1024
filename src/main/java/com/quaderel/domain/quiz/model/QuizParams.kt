package com.quaderel.domain.quiz.model

/** The quizzes of a component, completed or not, of the given modes ("quiz", "survey"). */
data class QuizListParams(val componentId: Int, val areCompleted: Boolean, val modes: List<String>)

data class QuizResultParams(val eventId: Int, val componentId: Int, val quizId: Int, val visibleResults: Boolean)

/** Sends a quiz's responses; the quiz list's submit has none of its own and sends an empty list. */
data class SubmitQuizParams(
    val eventId: Int,
    val componentId: Int,
    val quizId: Int,
    val visibleResults: Boolean,
    val responses: List<QuizResponseDomainModel> = emptyList()
)

data class ResetQuizParams(val quizId: Int)

data class DeleteLocalQuizParams(val quizId: Int)

data class DeleteQuizzesFromComponentParams(val componentId: Int)
