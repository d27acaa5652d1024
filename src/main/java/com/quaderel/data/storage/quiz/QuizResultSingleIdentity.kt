/*
 * Hands back the given Single of a stored quiz result unchanged, as an identity RxJava Function.
 */
package com.quaderel.data.storage.quiz

import com.quaderel.data.database.model.quiz.QuizResultDB
import io.reactivex.Single
import io.reactivex.functions.Function

object QuizResultSingleIdentity : Function<Single<QuizResultDB>, Single<QuizResultDB>> {

    override fun apply(
        it: Single<QuizResultDB>
    ) = it

}
