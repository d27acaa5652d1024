package com.quaderel.app.ui.event.quiz

import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.AppTestSupport.Companion.ANNA
import com.quaderel.app.ui.event.EventComponentJobsBase
import com.quaderel.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import pl.letsmanageit.events.R

/** E37–E40: the quizzes of event 1 (component 16, "Warm-up quiz": Warsaw and Two are right), answering and the result. */
class QuizJobsTest : EventComponentJobsBase() {

    private fun quizzes() = component("Quiz", R.id.quizFragment)

    private fun answer(main: MainActivity, first: String, second: String) {
        app.waitForText(main, "Warm-up quiz")
        app.clickText(main, "Warm-up quiz")
        waitFor(main, R.id.quizQuestionFragment)
        app.waitForText(main, "Which city hosts the summit?")
        app.clickText(main, first)
        app.click(main, R.id.quiz_question_next_button)
        app.waitForText(main, "How many days does it last?")
        app.clickText(main, second)
        app.click(main, R.id.quiz_question_submit_button)
        app.waitUntil("the result popup shows") { app.latestDialog()?.findViewById<android.view.View>(R.id.quiz_result_ok_button) != null }
    }

    @Test
    fun e37_theOpenQuizzesAreListed() {
        val main = quizzes()
        app.waitForText(main, "Warm-up quiz")
    }

    @Test
    fun e38_aQuizAnsweredEarlierIsListedAsCompleted() {
        app.api(ANNA, "quizzes/1/responses", "POST", """{"quizResponses":[{"surveyQuizQuizQuestionId":1,"surveyQuizAnswerId":11},{"surveyQuizQuizQuestionId":2,"surveyQuizAnswerId":22}]}""")
        val main = quizzes()
        app.clickText(main, main.getString(R.string.quiz_tab_completed))
        row(app.view(main, R.id.quiz_completed_recycler_view), "Warm-up quiz")
        assertEquals(0, app.view<RecyclerView>(main, R.id.quiz_uncompleted_recycler_view).adapter?.itemCount ?: 0)
    }

    @Test
    fun e39_answersAreSentToTheServer() {
        val main = quizzes()
        answer(main, "Warsaw", "Two")
        app.waitForText(main, main.getString(R.string.quiz_result_correct))
        val results = app.api(ANNA, "quizzes/1/results").asJsonArray
        assertEquals(2, results.size())
        assertFalse(results.any { !it.asJsonObject["isCorrect"].asBoolean })
    }

    @Test
    fun e40_aWrongAnswerGivesTheIncorrectResult() {
        val main = quizzes()
        answer(main, "Paris", "Two")
        app.waitForText(main, main.getString(R.string.quiz_result_incorrect))
    }
}
