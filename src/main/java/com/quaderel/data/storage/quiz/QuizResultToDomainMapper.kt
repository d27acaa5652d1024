/*
 * Converts one stored quiz result to its domain model as an RxJava Function.
 */
package com.quaderel.data.storage.quiz

import com.quaderel.data.database.model.quiz.QuizResultDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import io.reactivex.functions.Function

object QuizResultToDomainMapper : Function<QuizResultDB, QuizResultDomainModel> {

    /**
     * DataModelMapper is called by its type name, so this object needs no mapper instance.
     */
    override fun apply(
        quizResultDB: QuizResultDB
    ) = DataModelMapper.toQuizResultDomainModel(quizResultDB)

}
