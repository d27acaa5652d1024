/*
 * Maps a list of quiz responses to a list of QuizWithQuestionsDB through the RestResponseMapper.
 * invoke and map share one path, and the mapper's list is returned as it is.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.quiz.QuizWithQuestionsDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.quiz.QuizResponse

class ToQuizWithQuestionsDBFunction(
    private val mapper: RestResponseMapper
) : (List<QuizResponse>) -> List<QuizWithQuestionsDB> {

    override fun invoke(response: List<QuizResponse>): List<QuizWithQuestionsDB> = map(response)

    fun map(response: List<QuizResponse>): List<QuizWithQuestionsDB> =
        mapper.toQuizWithQuestionsDB(response)
}
