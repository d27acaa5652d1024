package com.quaderel.data.database.model.quiz

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The user's answer to a quiz question: a chosen answer or free text. */
@Entity(tableName = "quiz_responses")
data class QuizResponseDB(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val quizQuestionId: Int,
    val answerId: Int?,
    val answer: String?
)
