/*
 * Answers whether a list of quiz rows holds at least one entry, so an empty list gives false.
 */
package com.quaderel.data.storage.quiz

import com.quaderel.data.database.model.quiz.QuizDB
import io.reactivex.functions.Function

object QuizListNotEmptyPredicate : Function<List<QuizDB>, Boolean> {

    override fun apply(
        it: List<QuizDB>
    ) = it.isNotEmpty()

}
