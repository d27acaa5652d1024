/*
 * Exercises the quiz component of event 1 from its list screen. quizzes opens the component,
 * answer walks one quiz question by question and waits for the result dialog, and resultPopupShows
 * detects that dialog by its OK button. The tests cross-check the UI with the server through
 * app.api. Some read the results after answering in the UI, and one posts a response first so the
 * quiz already appears in the completed tab.
 */
package com.quaderel.app.ui.event.quiz

import android.view.View
import com.quaderel.app.AppTestSupport.Companion.ANNA
import com.quaderel.app.ui.event.EventComponentJobsBase
import com.quaderel.app.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import pl.letsmanageit.events.R

/**
 * The quizzes of event 1 (component 16): "Warm-up quiz" (Warsaw and Two are right) and the
 * one-question "Feedback survey"; answering them, the completed list and the result popups.
 */
class QuizJobsTest : EventComponentJobsBase() {

    private fun quizzes() = component("Quiz", R.id.quizFragment)

    /**
     * Looks only at the most recent dialog, so a result popup under a later dialog would not
     * count.
     */
    private fun resultPopupShows() = app.latestDialog()?.findViewById<View>(R.id.quiz_result_ok_button) != null

    /** Opens the quiz from the open list and picks one answer per question, then sends them. */
    private fun answer(main: MainActivity, quiz: String, vararg picks: String) {
        app.waitForText(main, quiz)
        app.clickText(main, quiz)
        waitFor(main, R.id.quizQuestionFragment)
        // Makes one pick per question, in order. The last pick presses submit instead of next, so
        // the number of picks must equal the quiz's question count; otherwise submit is pressed
        // too early or never.
        picks.forEachIndexed { i, pick ->
            app.waitForText(main, pick)
            app.clickText(main, pick)
            app.click(main, if (i == picks.lastIndex) R.id.quiz_question_submit_button else R.id.quiz_question_next_button)
        }
        app.waitUntil("the result popup shows") { resultPopupShows() }
    }

    @Test
    fun theOpenQuizzesAndSurveysAreListed() {
        val main = quizzes()
        app.waitForText(main, "Warm-up quiz")
        app.waitForText(main, "Feedback survey")
    }

    @Test
    fun theModeFilterHidesSurveys() {
        val main = quizzes()
        app.waitForText(main, "Feedback survey")
        // The filter button may not be visible right after the list loads, so the test waits for
        // it before clicking.
        app.waitUntil("the filter button shows") { app.view<View>(main, R.id.appbar_filter_button).isShown }
        app.click(main, R.id.appbar_filter_button)
        waitFor(main, R.id.filterDialogFragment)
        // Picks the surveys mode by its string resource label in the filter dialog; once applied,
        // surveys are expected to leave the list.
        app.clickText(main, main.getString(R.string.quiz_surveys))
        app.click(main, R.id.filter_apply_button)
        // Requiring quizFragment as the destination also checks that the filter dialog closed, not
        // just that the text vanished behind it.
        app.waitUntil("the survey is filtered out") { app.destination(main) == R.id.quizFragment && !app.shows(main, "Feedback survey") }
        app.waitForText(main, "Warm-up quiz")
    }

    @Test
    fun aQuizAnsweredEarlierIsListedAsCompletedWithItsResult() {
        // Posts answers 11 and 21 for questions 1 and 2 straight to the server before the screen
        // opens, so the quiz is loaded as completed. The popup is then expected to report the
        // incorrect result.
        app.api(ANNA, "quizzes/1/responses", "POST", """{"quizResponses":[{"surveyQuizQuizQuestionId":1,"surveyQuizAnswerId":11},{"surveyQuizQuizQuestionId":2,"surveyQuizAnswerId":21}]}""")
        val main = quizzes()
        app.clickText(main, main.getString(R.string.quiz_tab_completed))
        tapText(app.view(main, R.id.quiz_completed_recycler_view), "Warm-up quiz")
        app.waitUntil("the result popup shows") { resultPopupShows() }
        app.waitForText(main, main.getString(R.string.quiz_result_incorrect))
    }

    @Test
    fun answersAreSentToTheServer() {
        val main = quizzes()
        answer(main, "Warm-up quiz", "Warsaw", "Two")
        // Maps each result to its isCorrect flag; [true, true] means both picks were stored as
        // right, in question order.
        val results = app.api(ANNA, "quizzes/1/results").asJsonArray.map { it.asJsonObject["isCorrect"].asBoolean }
        assertEquals(listOf(true, true), results)
        app.waitForText(main, main.getString(R.string.quiz_result_correct))
    }

    @Test
    fun aSentSurveyThanksTheUser() {
        val main = quizzes()
        answer(main, "Feedback survey", "Very useful")
        app.waitForText(main, main.getString(R.string.survey_completed_message))
        // The survey has one question, so one result entry is expected.
        assertEquals(1, app.api(ANNA, "quizzes/2/results").asJsonArray.size())
    }
}
