/*
 * Adapts DataModelMapper to a Kotlin function type that converts one stored quiz result into its
 * domain model.
 */
package com.quaderel.data.storage.quiz

import com.quaderel.data.database.model.quiz.QuizResultDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.quiz.model.QuizResultDomainModel

class QuizResultMapperFunction(
    private val mapper: DataModelMapper
) : (QuizResultDB) -> QuizResultDomainModel {
    override fun invoke(p1: QuizResultDB): QuizResultDomainModel {
        return mapper.toQuizResultDomainModel(p1)
    }
}
