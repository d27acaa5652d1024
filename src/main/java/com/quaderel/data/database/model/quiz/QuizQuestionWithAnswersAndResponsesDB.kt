package com.quaderel.data.database.model.quiz

/**
 * A quiz question with its offered answers and the user's responses to it.
 */
data class QuizQuestionWithAnswersAndResponsesDB(
    val question: QuizQuestionDB,
    val answers: List<QuizAnswerDB>,
    val responses: List<QuizResponseDB>
)
