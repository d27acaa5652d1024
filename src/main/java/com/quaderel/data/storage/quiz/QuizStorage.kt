package com.quaderel.data.storage.quiz

import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.dao.quiz.QuizQuestionDao
import com.quaderel.data.database.dao.quiz.QuizResultDao
import com.quaderel.data.database.quiz.BaseAnswerDao
import com.quaderel.data.database.quiz.BaseQuizDao
import com.quaderel.data.database.quiz.BaseResponseDao
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.quiz.model.QuizDomainModel
import com.quaderel.domain.quiz.model.QuizResponseDomainModel
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import com.quaderel.domain.repository.storage.QuizRepository
import io.reactivex.Observable
import io.reactivex.Single

class QuizStorage(
    private val roomDB: RoomDB,
    private val restDataRepository: RestDataRepository,
    private val quizDao: BaseQuizDao,
    private val quizQuestionDao: QuizQuestionDao,
    private val quizAnswerDao: BaseAnswerDao,
    private val quizResponseDao: BaseResponseDao,
    private val quizResultDao: QuizResultDao
) : QuizRepository {

    override fun loadQuizzes(eventId: Int, componentId: Int): Single<Boolean> = TODO("quiz DAO members")

    override fun observeQuizzes(componentId: Int): Observable<List<QuizDomainModel>> = TODO("quiz DAO members")

    override fun observeQuiz(quizId: Int): Observable<QuizDomainModel> = TODO("quiz DAO members")

    override fun submitQuiz(quizId: Int, responses: List<QuizResponseDomainModel>): Single<QuizResultDomainModel> =
        TODO("quiz DAO members")

    override fun getQuizResult(quizId: Int): Single<QuizResultDomainModel> = TODO("quiz DAO members")

    override fun resetQuiz(quizId: Int): Single<Boolean> = TODO("quiz DAO members")

    override fun deleteQuizzesFromComponent(componentId: Int): Single<Boolean> = TODO("quiz DAO members")

    override fun deleteLocalQuiz(quizId: Int): Single<Boolean> = TODO("quiz DAO members")

    override fun isComponentDataLoaded(domainBody: CheckIfComponentDataIsLoadedDomainBody): Single<Boolean> =
        TODO("quiz DAO members")
}
