/*
 * Runs QuizStorage against the local server and the in-memory database: loadQuizzes stores the
 * quizzes, observeQuizzes reads them back with nested questions and answers, and submitQuiz sends
 * responses and returns a result. Observing the same quiz again afterwards shows whether the
 * submission marked it completed by the user.
 */
package com.quaderel.data.storage

import com.quaderel.data.storage.quiz.QuizStorage
import com.quaderel.domain.quiz.model.QuizResponseDomainModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Quizzes land in the database with their questions and answers; a submitted quiz is completed and scored. */
@RunWith(RobolectricTestRunner::class)
class QuizStorageTest {

    private val stack = ServerStack()
    private val db = stack.database

    private val quizzes = QuizStorage(
        db, stack.rest, db.quizDao(), db.quizQuestionDao(), db.quizAnswerDao(), db.quizResponseDao(), db.quizResultDao()
    )

    @After
    fun stopServer() = stack.stop()

    @Test
    fun aLoadedQuizIsObservedWithItsQuestionsAndAnsweringAllCorrectlyScoresIt() {
        quizzes.loadQuizzes(1, 16).blockingGet()

        val quiz = quizzes.observeQuizzes(16).blockingFirst().single { it.name == "Warm-up quiz" }
        // Two questions with two answers each, read from the stored rows rather than the REST
        // response.
        assertEquals(listOf(2, 2), quiz.questions.map { it.answers.size })
        assertFalse(quiz.isCompletedByMe)

        // One response per question, each naming an answer id with null as the second field; the
        // test expects 11 and 22 to be scored as correct.
        val result = quizzes.submitQuiz(quiz.id, listOf(QuizResponseDomainModel(11, null), QuizResponseDomainModel(22, null))).blockingGet()

        assertTrue(result.isCorrect)
        assertTrue(quizzes.observeQuiz(quiz.id).blockingFirst().isCompletedByMe)
    }
}
