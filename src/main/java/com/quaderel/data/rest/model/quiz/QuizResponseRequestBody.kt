/*
 * One response to a question, named by surveyQuizQuizQuestionId, with a nullable answer id and
 * nullable free text.
 */
package com.quaderel.data.rest.model.quiz

import com.google.gson.annotations.SerializedName

data class QuizResponseRequestBody(
    @SerializedName("surveyQuizQuizQuestionId") val surveyQuizQuizQuestionId: Int,
    @SerializedName("surveyQuizAnswerId") val surveyQuizAnswerId: Int?,
    @SerializedName("responseText") val responseText: String?
)
