/*
 * One quiz question linked by surveyQuizId, with an integer mode, the question text, an order
 * value and nested answer options.
 */
package com.quaderel.data.rest.model.quiz

import com.google.gson.annotations.SerializedName

data class QuizQuestionResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("surveyQuizId") val surveyQuizId: Int,
    @SerializedName("mode") val mode: Int,
    @SerializedName("question") val question: String,
    @SerializedName("order") val order: Int,
    @SerializedName("answers") val answers: List<QuizAnswerResponse>
)
