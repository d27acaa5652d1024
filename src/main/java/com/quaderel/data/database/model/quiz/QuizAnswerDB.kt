/*
 * Stores one offered answer to a quiz question, linked by quizQuestionId, with whether it is
 * correct and its display order.
 */
package com.quaderel.data.database.model.quiz

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quaderel.domain.quiz.QuizQuestionModeDomainModel

@Entity(tableName = "quiz_answers")
data class QuizAnswerDB(
    @PrimaryKey val id: Int,
    val quizQuestionId: Int,
    val answer: String,
    val isCorrect: Boolean,
    val quizQuestionMode: QuizQuestionModeDomainModel?,
    val order: Int
)
