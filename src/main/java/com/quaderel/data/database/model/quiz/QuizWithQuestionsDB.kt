package com.quaderel.data.database.model.quiz

/**
 * A quiz with its questions and their answers.
 */
data class QuizWithQuestionsDB(
    val quiz: QuizDB,
    val quizQuestionsMap: QuizQuestionsWithAnswersDB
)
