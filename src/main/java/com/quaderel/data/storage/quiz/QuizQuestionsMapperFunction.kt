/*
 * Adapts DataModelMapper to a Kotlin function type that turns stored quiz questions, with their
 * answers and responses, into domain question models.
 */
package com.quaderel.data.storage.quiz

import com.quaderel.data.database.model.quiz.QuizQuestionWithAnswersAndResponsesDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.quiz.model.QuizQuestionDomainModel

class QuizQuestionsMapperFunction(
    private val mapper: DataModelMapper
) : (List<QuizQuestionWithAnswersAndResponsesDB>) -> List<QuizQuestionDomainModel> {
    override fun invoke(p1: List<QuizQuestionWithAnswersAndResponsesDB>): List<QuizQuestionDomainModel> {
        // The whole list is handed over in one call.
        return mapper.toQuizQuestionDomainModel(p1)
    }
}
