/*
 * Request body wrapping the list of question responses for one submission.
 */
package com.quaderel.data.rest.model.quiz

import com.google.gson.annotations.SerializedName

data class SubmitQuizRequestBody(
    @SerializedName("quizResponses") val quizResponses: List<QuizResponseRequestBody>
)
