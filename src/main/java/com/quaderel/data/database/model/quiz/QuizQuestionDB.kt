/*
 * Stores one question of a quiz, linked to it by surveyQuizId, with its answer mode and display
 * order.
 */
package com.quaderel.data.database.model.quiz

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quaderel.domain.quiz.QuizQuestionModeDomainModel

@Entity(tableName = "quiz_questions")
data class QuizQuestionDB(
    @PrimaryKey val id: Int,
    val surveyQuizId: Int,
    val mode: QuizQuestionModeDomainModel?,
    val question: String?,
    val order: Int
)
