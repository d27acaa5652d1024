/*
 * Tests QuizQuestionViewModel on the two-question warm-up quiz of component 16. openWarmUpQuiz
 * loads the quizzes through QuizViewModel, then points the question view model at quiz 1 and loads
 * its first question. shown reads the current question from submittedQuestion, and answer checks
 * or unchecks an answer id. The tests drive move and submitQuiz and read quizQuestionState.
 */
package com.quaderel.app.ui.quiz

import com.quaderel.app.ui.AppViewModels
import com.quaderel.app.ui.event.quiz.QuizUIModel
import com.quaderel.app.ui.event.quiz.QuizViewModel
import com.quaderel.app.ui.event.quiz.question.QuizMoveDirection
import com.quaderel.app.ui.event.quiz.question.QuizQuestionUIModel
import com.quaderel.app.ui.event.quiz.question.QuizQuestionViewModel
import com.quaderel.domain.quiz.model.QuizResponseDomainModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Quiz questions: moving through the quiz, picking answers and sending it (QuizQuestionViewModel). */
@RunWith(RobolectricTestRunner::class)
class QuizQuestionRulesTest {
    private val app = AppViewModels()
    private lateinit var quiz: QuizQuestionViewModel

    @Before
    fun openWarmUpQuiz() {
        // components!! and first make setup fail if the joined event has no component 16.
        val component = app.joined(app.event("Tech Summit")).components!!.first { it.id == 16 }
        val quizzes = app.get(QuizViewModel::class.java)
        quizzes.loadQuizzes(component, isRefreshAction = true)
        // Waits for RefreshSuccess before creating the question view model, so loadQuestion runs
        // only after the refresh has finished.
        app.waitUntil("the quizzes are stored") { quizzes.stateLiveData.value == QuizUIModel.RefreshSuccess }
        quiz = app.get(QuizQuestionViewModel::class.java)
        quiz.setParameters(component.uuid, component.id, 1, 1)
        quiz.loadQuestion()
        app.waitUntil("the first question shows") { quiz.submittedQuestion.value != null }
    }

    @After
    fun stop() = app.stop()

    private fun shown() = quiz.submittedQuestion.value!!

    /**
     * Every response made here has null as its second field.
     */
    private fun answer(id: Int, checked: Boolean = true) = quiz.onAnswerChecked(QuizResponseDomainModel(id, null), checked)

    @Test
    fun unansweredQuestionCannotBeLeftForwardAndOneAnswerQuestionsKeepTheLastPick() {
        // index counts from 1, so this is the first of 2 questions.
        assertEquals(1 to 2, shown().index to shown().count)
        quiz.move(QuizMoveDirection.NEXT)
        // Moving forward without an answer sets UnansweredQuestion and keeps index 1.
        assertEquals(QuizQuestionUIModel.UnansweredQuestion, quiz.quizQuestionState.value)
        assertEquals(1, shown().index)

        answer(11)
        // Checking 12 after 11 leaves only 12, as the assert after going back shows: a one-answer
        // question keeps the last pick.
        answer(12)
        quiz.move(QuizMoveDirection.NEXT)
        assertEquals(2, shown().index)
        quiz.move(QuizMoveDirection.PREVIOUS)
        assertEquals(listOf(12), shown().question.responses.map { it.answerId })

        // Unchecking the only pick leaves question 1 unanswered again, so NEXT stays at index 1.
        answer(12, checked = false)
        quiz.move(QuizMoveDirection.NEXT)
        assertEquals(1, shown().index)
    }

    @Test
    fun sendingGoesBackToTheFirstUnansweredQuestionThenSends() {
        answer(11)
        quiz.move(QuizMoveDirection.NEXT)
        quiz.move(QuizMoveDirection.PREVIOUS)
        // Question 1 is answered and question 2 is not, so submitting jumps to index 2 and reports
        // UnansweredQuestion instead of sending.
        quiz.submitQuiz()
        assertEquals(2, shown().index)
        assertEquals(QuizQuestionUIModel.UnansweredQuestion, quiz.quizQuestionState.value)

        answer(22)
        // With 22 picked both questions are answered and the quiz is sent; the state becomes
        // QuizSubmitted only after the send completes, hence the wait.
        quiz.submitQuiz()
        app.waitUntil("the quiz is sent") { quiz.quizQuestionState.value is QuizQuestionUIModel.QuizSubmitted }
        assertTrue(quiz.quizQuestionState.value is QuizQuestionUIModel.QuizSubmitted)
    }
}
