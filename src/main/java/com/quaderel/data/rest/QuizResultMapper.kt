/*
 * Converts quiz result responses into one quiz result database model as an RxJava Function,
 * combining them with the event id and the domain model's correctness flag.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.quiz.QuizResultDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.quiz.QuizResultResponse
import com.quaderel.domain.quiz.model.QuizResultDomainModel as QuizResultsDomainModel
import io.reactivex.functions.Function

class QuizResultMapper(
    private val eventId: Int,
    private val quiz: QuizResultsDomainModel) : Function<List<QuizResultResponse>, QuizResultDB> {

    fun mapQuizResults(quizResultResponse: List<QuizResultResponse>): QuizResultDB {
        // All responses in the list are folded into one QuizResultDB.
        return RestResponseMapper.instance.toQuizResultDB(quizResultResponse, eventId, quiz.isCorrect)
    }

    override fun apply(it: List<QuizResultResponse>) = mapQuizResults(it)

}
