/*
 * Wraps a DataModelMapper as a Kotlin function type that turns quiz-with-counters rows into quiz
 * list items.
 */
package com.quaderel.data.storage.quiz

import com.quaderel.data.database.model.quiz.QuizWithCountersDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.quiz.QuizListItem

class QuizListItemsMapperFunction(
    private val mapper: DataModelMapper
) : (List<QuizWithCountersDB>) -> List<QuizListItem> {

    /**
     * The list goes to the mapper whole, in one call.
     */
    override fun invoke(p1: List<QuizWithCountersDB>): List<QuizListItem> {
        return mapper.toQuizListItems(p1)
    }

}
