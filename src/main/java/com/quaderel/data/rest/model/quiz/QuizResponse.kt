/*
 * A quiz with its questions nested in quizQuestions. Its mode is a string, while questions and
 * answers use integer modes. questionsCount comes from the server and is not derived from the
 * list. visibleResults and isLoginRequired are nullable, so readers need defaults for them.
 */
package com.quaderel.data.rest.model.quiz

import com.google.gson.annotations.SerializedName

data class QuizResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("order") val order: Int,
    @SerializedName("name") val name: String,
    @SerializedName("eventComponentId") val eventComponentId: Int,
    @SerializedName("mode") val mode: String,
    @SerializedName("visibleResults") val visibleResults: Boolean?,
    @SerializedName("questionsCount") val questionsCount: Int,
    @SerializedName("isCompletedByMe") val isCompletedByMe: Boolean,
    @SerializedName("isLoginRequired") val isLoginRequired: Boolean?,
    @SerializedName("updatedAt") val updatedAt: String,
    @SerializedName("quizQuestions") val quizQuestions: List<QuizQuestionResponse>
)
