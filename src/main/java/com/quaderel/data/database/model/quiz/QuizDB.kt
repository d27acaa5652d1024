/*
 * Stores a quiz of an event component, with its counts, flags for results, login and completion,
 * and updatedAt as a Long.
 */
package com.quaderel.data.database.model.quiz

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "quizzes")
data class QuizDB(
    @PrimaryKey val id: Int,
    val order: Int,
    val name: String?,
    val eventComponentId: Int,
    val mode: String?,
    val isVisibleResults: Boolean,
    val numberOfQuestions: Int,
    val isCompleted: Boolean,
    val isLoginRequired: Boolean,
    val updatedAt: Long
)
