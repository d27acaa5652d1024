/*
 * Declares the quiz access that every quiz use case here goes through, from loading and streaming
 * to submitting, results, reset and deletion.
 */
package com.quaderel.domain.repository.storage

import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.quiz.model.QuizDomainModel
import com.quaderel.domain.quiz.model.QuizResponseDomainModel
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import io.reactivex.Observable
import io.reactivex.Single

interface QuizRepository {

    fun loadQuizzes(eventId: Int, componentId: Int): Single<Boolean>

    fun observeQuizzes(componentId: Int): Observable<List<QuizDomainModel>>

    /**
     * withQuizMode takes only the first emission, via firstOrError, to set a result's isQuiz.
     */
    fun observeQuiz(quizId: Int): Observable<QuizDomainModel>

    /**
     * QuizProgress passes SubmitQuizParams.responses here, which is an empty list by default.
     */
    fun submitQuiz(quizId: Int, responses: List<QuizResponseDomainModel>): Single<QuizResultDomainModel>

    fun getQuizResult(quizId: Int): Single<QuizResultDomainModel>

    fun resetQuiz(quizId: Int): Single<Boolean>

    fun deleteQuizzesFromComponent(componentId: Int): Single<Boolean>

    fun deleteLocalQuiz(quizId: Int): Single<Boolean>

    fun isComponentDataLoaded(domainBody: CheckIfComponentDataIsLoadedDomainBody): Single<Boolean>
}
