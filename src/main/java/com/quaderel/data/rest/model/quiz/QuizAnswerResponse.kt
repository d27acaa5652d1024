/*
 * One answer option of a quiz question, linked by surveyQuizQuestionId. The answer text and
 * correct may be null, and mode is an integer.
 */
package com.quaderel.data.rest.model.quiz

import com.google.gson.annotations.SerializedName

data class QuizAnswerResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("surveyQuizQuestionId") val surveyQuizQuestionId: Int,
    @SerializedName("answer") val answer: String?,
    @SerializedName("correct") val correct: Boolean?,
    @SerializedName("mode") val mode: Int,
    @SerializedName("order") val order: Int
)
