package com.quaderel.data.storage.quiz

import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.dao.quiz.QuizQuestionDao
import com.quaderel.data.database.dao.quiz.QuizResultDao
import com.quaderel.data.database.quiz.BaseAnswerDao
import com.quaderel.data.database.quiz.BaseQuizDao
import com.quaderel.data.database.quiz.BaseResponseDao
import com.quaderel.data.database.model.quiz.QuizDB
import com.quaderel.data.database.model.quiz.QuizQuestionWithAnswersAndResponsesDB
import com.quaderel.data.database.model.quiz.QuizResponseDB
import com.quaderel.data.mapper.DataModelMapper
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

    override fun loadQuizzes(eventId: Int, componentId: Int): Single<Boolean> =
        restDataRepository.getQuizzes(eventId, componentId)
            .doOnSuccess { quizzes ->
                roomDB.runInTransaction {
                    // Deleting by component first removes quizzes the server no longer sends.
                    quizDao.deleteByComponentId(componentId)
                    // Questions are cleared only for the quizzes in the response, so a quiz's
                    // removed questions do not linger.
                    quizzes.forEach { quizQuestionDao.deleteByQuizId(it.quiz.id) }
                    // Quizzes are written before their questions, and questions before their
                    // answers.
                    quizDao.upsertAll(quizzes.map { it.quiz })
                    quizQuestionDao.upsertAll(quizzes.flatMap { it.quizQuestionsMap.quizQuestions })
                    quizAnswerDao.upsertAll(quizzes.flatMap { it.quizQuestionsMap.quizAnswers })
                }
            }
            .map { true }

    override fun observeQuizzes(componentId: Int): Observable<List<QuizDomainModel>> =
        quizDao.observeQuizzes(componentId).map { quizzes -> quizzes.map(::toDomainQuiz) }

    /**
     * When no row matches, first() throws, which ends the stream with an error.
     */
    override fun observeQuiz(quizId: Int): Observable<QuizDomainModel> =
        quizDao.observeQuiz(quizId).map { toDomainQuiz(it.first()) }

    override fun submitQuiz(quizId: Int, responses: List<QuizResponseDomainModel>): Single<QuizResultDomainModel> =
        Single.fromCallable {
            // Each answer's question id is looked up in the answer table when the Single is
            // subscribed. The free text is sent as answer.
            responses.map { QuizResponseDB(quizQuestionId = quizAnswerDao.getQuestionId(it.answerId), answerId = it.answerId, answer = it.text) }
        }.flatMap { responsesDB ->
            restDataRepository.submitQuiz(quizId, responsesDB)
                .doOnSuccess {
                    // Responses are stored and the quiz marked completed only after the server
                    // accepts the submission.
                    roomDB.runInTransaction {
                        quizResponseDao.insertAll(responsesDB)
                        quizDao.updateIsCompleted(quizId, true)
                    }
                }
        }.flatMap { getQuizResult(quizId) }

    override fun getQuizResult(quizId: Int): Single<QuizResultDomainModel> =
        Single.fromCallable { quizAnswerDao.countCorrectAnswers(quizId) to (quizDao.isVisibleResults(quizId) != 0) }
            .flatMap { (correctAnswers, visibleResults) ->
                restDataRepository.getQuizResult(quizId, correctAnswers, visibleResults)
            }
            .doOnSuccess { quizResultDao.upsert(it) }
            .map(QuizResultToDomainMapper)

    override fun resetQuiz(quizId: Int): Single<Boolean> =
        Single.fromCallable {
            // Only the responses and the completed flag are reset. Questions and answers stay, so
            // the quiz can be taken again.
            roomDB.runInTransaction {
                quizResponseDao.deleteByQuizId(quizId)
                quizDao.updateIsCompleted(quizId, false)
            }
            true
        }

    override fun deleteQuizzesFromComponent(componentId: Int): Single<Boolean> =
        Single.fromCallable {
            // Only quiz rows are deleted here. Question, answer and response rows are not touched
            // by this method.
            quizDao.deleteByComponentId(componentId)
            true
        }

    override fun deleteLocalQuiz(quizId: Int): Single<Boolean> =
        Single.fromCallable {
            roomDB.runInTransaction {
                // Responses and questions go before the quiz row. Answers are not deleted here.
                quizResponseDao.deleteByQuizId(quizId)
                quizQuestionDao.deleteByQuizId(quizId)
                quizDao.deleteById(quizId)
            }
            true
        }

    override fun isComponentDataLoaded(domainBody: CheckIfComponentDataIsLoadedDomainBody): Single<Boolean> =
        Single.fromCallable { quizDao.countFromComponent(domainBody.component.id) > 0 }

    /** Reads the quiz's questions and answers; runs on the observer's database thread. */
    private fun toDomainQuiz(quiz: QuizDB): QuizDomainModel {
        // Answers are grouped by question id once, so each question finds its list by key. A
        // question with no answers gets an empty list.
        val answers = quizAnswerDao.getAnswers(quiz.id).groupBy { it.quizQuestionId }
        // Responses are passed as an empty list, so observed quizzes never include stored
        // responses.
        val questions = QuizQuestionsMapperFunction(DataModelMapper)(quizQuestionDao.getQuestions(quiz.id).map {
            QuizQuestionWithAnswersAndResponsesDB(it, answers[it.id].orEmpty(), emptyList())
        })
        // A null name or mode becomes an empty string.
        return QuizDomainModel(
            quiz.id, quiz.eventComponentId, quiz.name ?: "", quiz.order, quiz.mode ?: "", quiz.numberOfQuestions,
            quiz.isCompleted, quiz.isLoginRequired, questions
        )
    }
}
