/*
 * Quiz result with the quizId and a single isCorrect flag.
 */
package com.quaderel.data.rest.model.quiz

import com.google.gson.annotations.SerializedName

data class QuizResultResponse(
    @SerializedName("quizId") val quizId: Int,
    @SerializedName("isCorrect") val isCorrect: Boolean
)
