package com.quaderel.data.database.model.quiz

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The user's result in one quiz. */
@Entity(tableName = "quiz_results")
data class QuizResultDB(
    @PrimaryKey val quizId: Int,
    val score: Int,
    val totalCorrectAnswers: Int,
    val correctAnswers: Int,
    val visibleResults: Boolean
)
