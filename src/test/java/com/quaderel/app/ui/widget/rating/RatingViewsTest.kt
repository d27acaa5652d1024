/*
 * Sets up each question view with question 7 and answers 11 to 14, optionally with an earlier
 * response, and reads getResponse(). An earlier response prefills the view. The view's own
 * response has -1 in its first field where the earlier one had 3, and keeps 7 and the 40 passed to
 * setup. The RatingLayout test counts clicks that reach the layout's own listener from four child
 * targets, before and after setupUnavailableRating.
 */
package com.quaderel.app.ui.widget.rating

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import com.quaderel.app.ui.widget.rating.closed.ClosedQuestionRatingView
import com.quaderel.app.ui.widget.rating.open.OpenQuestionRatingView
import com.quaderel.app.ui.widget.rating.ratinglayout.RatingLayout
import com.quaderel.app.ui.widget.rating.scale.OpenRatingView
import com.quaderel.domain.agenda.rating.AgendaSessionAverageRatingDomainModel
import com.quaderel.domain.agenda.rating.AgendaSessionRatingAnswerDomainModel
import com.quaderel.domain.agenda.rating.AgendaSessionRatingDomainModel
import com.quaderel.domain.agenda.rating.AgendaSessionRatingResponseDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.letsmanageit.events.R

/** The session rating views: what each question view answers, and the average rating's click targets. */
@RunWith(RobolectricTestRunner::class)
class RatingViewsTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val colors = EventColorsDomainModel("#C62828", "#8E0000", "#FF5F52", "#FFFFFF", "#000000", "#EEEEEE", "#C62828")
    private val answers = listOf(
        AgendaSessionRatingAnswerDomainModel(11, "Poor"),
        AgendaSessionRatingAnswerDomainModel(12, "Fair"),
        AgendaSessionRatingAnswerDomainModel(13, "Good"),
        AgendaSessionRatingAnswerDomainModel(14, "Great")
    )

    /**
     * Closed and scale questions get the four answers, while an open question gets none because
     * its reply is text.
     */
    private fun rating(isOpen: Boolean, earlier: AgendaSessionRatingResponseDomainModel?) =
        AgendaSessionRatingDomainModel(7, "How was it?", isOpen, if (isOpen) emptyList() else answers, earlier)

    private fun earlier(answerIds: List<Int>?, text: String?) = AgendaSessionRatingResponseDomainModel(3, 7, 40, answerIds, text)

    @Test
    fun aClosedQuestionStartsFromTheEarlierAnswersAndTogglesEachAnswerOnItsOwn() {
        val view = ClosedQuestionRatingView(context)
        view.setup(rating(false, earlier(listOf(12), null)), 40, colors)
        // The earlier answer 12 becomes the view's starting selection, but the response built from
        // it carries -1 instead of the earlier 3.
        assertEquals(AgendaSessionRatingResponseDomainModel(-1, 7, 40, listOf(12), null), view.getResponse())

        // Answers toggle independently: clicking answer 14 adds it next to 12, and clicking answer
        // 12 removes it, leaving only 14.
        view.onAnswerClick(answers[3])
        assertEquals(listOf(12, 14), view.getResponse()!!.answerIds)
        view.onAnswerClick(answers[1])
        assertEquals(listOf(14), view.getResponse()!!.answerIds)
    }

    @Test
    fun aScaleQuestionHasAStarPerAnswerAndAnswersWithThePickedStarsAnswer() {
        val view = OpenRatingView(context)
        // Before setup there is no question, so there is no response.
        assertNull(view.getResponse())
        view.setup(rating(false, earlier(listOf(12), null)), 40)
        val bar = view.findViewById<RatingBar>(R.id.scale_rating_rating_bar)
        // There is one star per answer, so four stars. The earlier answer 12 is the second in the
        // list, so the bar starts at 2.
        assertEquals(4, bar.numStars)
        assertEquals(2f, bar.rating)

        // A rating of 3 picks the third answer, id 13, while a rating of 0 picks none and the
        // response becomes null.
        bar.rating = 3f
        assertEquals(AgendaSessionRatingResponseDomainModel(-1, 7, 40, listOf(13), null), view.getResponse())
        bar.rating = 0f
        assertNull(view.getResponse())
    }

    @Test
    fun anOpenQuestionShowsTheEarlierTextAndAnswersNothingWhenBlank() {
        val view = OpenQuestionRatingView(context)
        view.setup(rating(true, earlier(null, "Too short")), 40, colors)
        val edit = view.findViewById<EditText>(R.id.open_question_rating_edit_text)
        assertEquals(AgendaSessionRatingResponseDomainModel(-1, 7, 40, null, "Too short"), view.getResponse())

        // Text of spaces only counts as blank, so there is no response.
        edit.setText("   ")
        assertNull(view.getResponse())
    }

    @Test
    fun theAverageRatingOpensRatingFromEachTargetUntilRatingIsUnavailable() {
        val layout = RatingLayout(context, Robolectric.buildAttributeSet().build())
        var opened = 0
        // The listener sits on the layout itself, so every count below means a child target passed
        // its click on to it.
        layout.setOnClickListener { opened++ }
        layout.setEventColors(colors)
        layout.setRating(AgendaSessionAverageRatingDomainModel(40, 3.5f, 12))
        val targets = listOf(R.id.rating_arrow_button, R.id.rating_reviews_text_view, R.id.rating_bar, R.id.rating_button_text_view)
            .map { layout.findViewById<View>(it) }
        assertEquals(3.5f, layout.findViewById<RatingBar>(R.id.rating_bar).rating)
        // The reviews text is the string resource formatted with the count 12.
        assertEquals(String.format(context.getString(R.string.reviews_uppercase), 12), layout.findViewById<TextView>(R.id.rating_reviews_text_view).text.toString())

        targets.forEach { it.performClick() }
        // Each of the four targets fires the layout's listener once.
        assertEquals(4, opened)

        // After this call, the same four clicks add nothing. The note shows the given message, and
        // the arrow, reviews text and button text are hidden; the bar's visibility is not checked.
        layout.setupUnavailableRating("Rating opens after the session")
        targets.forEach { it.performClick() }
        assertEquals(4, opened)
        val note = layout.findViewById<TextView>(R.id.rating_not_available_yet_text_view)
        assertEquals(View.VISIBLE to "Rating opens after the session", note.visibility to note.text.toString())
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(targets[0], targets[1], targets[3]).map { it.visibility })
    }
}
