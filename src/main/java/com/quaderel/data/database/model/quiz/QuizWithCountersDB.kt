package com.quaderel.data.database.model.quiz

import androidx.room.Embedded

/**
 * A quiz with how many of its questions it has and how many the user has answered.
 */
data class QuizWithCountersDB(
    @Embedded val quiz: QuizDB,
    val questionsCount: Int,
    val answeredQuestionsCount: Int
)
