package com.quaderel.data.database.model.quiz

/**
 * A quiz's questions and the answers of all of them.
 */
data class QuizQuestionsWithAnswersDB(
    val quizQuestions: List<QuizQuestionDB>,
    val quizAnswers: List<QuizAnswerDB>
)
