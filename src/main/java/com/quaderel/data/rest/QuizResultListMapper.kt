/*
 * Combines a list of quiz result responses into one quiz result database record, using the quiz id
 * and finished flag fixed at construction.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.quiz.QuizResultDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.quiz.QuizResultResponse
import io.reactivex.functions.Function

/**
 * Transform List<[QuizResultResponse]> to [QuizResultDB]
 */

internal class QuizResultListMapper(
    private val quizId: Int,
    private val isFinished: Boolean
) : Function<List<QuizResultResponse>, QuizResultDB> {

    /**
     * The whole list goes to the shared mapper in one call, so merging the list into one record
     * and handling an empty list both happen there.
     */
    override fun apply(quizResultResponse: List<QuizResultResponse>): QuizResultDB =
        RestResponseMapper.toQuizResultDB(quizResultResponse, quizId, isFinished)

}
