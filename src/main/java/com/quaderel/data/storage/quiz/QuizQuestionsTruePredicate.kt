/*
 * Maps any list of quizzes with their questions to true, so its contents never decide the result.
 */
package com.quaderel.data.storage.quiz

import com.quaderel.data.database.model.quiz.QuizWithQuestionsDB
import io.reactivex.functions.Function

object QuizQuestionsTruePredicate : Function<List<QuizWithQuestionsDB>, Boolean> {

    override fun apply(
        it: List<QuizWithQuestionsDB>
    ) = true

}
