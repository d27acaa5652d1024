/*
 * Shows one closed (choice-based) rating question as a title above a two-column grid of answers
 * that can be toggled. `setup` stores the rating and session id, fills the title and builds the
 * adapter, marking answers already in the stored response as selected. Each answer tap replaces
 * the adapter's list with the tapped item flipped between selected and not selected. `getResponse`
 * reads the selected items back from the adapter and packs their ids into a response model.
 * `setup` has to run first: before it, `getResponse` returns null and a tap hits the non-null
 * assertion on `recyclerAdapter`.
 */
package com.quaderel.app.ui.widget.rating.closed

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.quaderel.app.ui.widget.rating.IAgendaSessionRatingAnswer
import com.quaderel.domain.agenda.rating.AgendaSessionRatingAnswerDomainModel
import com.quaderel.domain.agenda.rating.AgendaSessionRatingAnswerListItem
import com.quaderel.domain.agenda.rating.AgendaSessionRatingDomainModel
import com.quaderel.domain.agenda.rating.AgendaSessionRatingResponseDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import kotlinx.android.synthetic.main.layout_closed_question_rating_view.view.*
import pl.letsmanageit.events.R

class ClosedQuestionRatingView(
    context: Context
): ConstraintLayout(context), IAgendaSessionRatingAnswer {

    /**
     * Assigned only in `setup`; while it is null, `getResponse` returns null.
     */
    private var agendaSessionRating: AgendaSessionRatingDomainModel? = null
    /**
     * Holds -1 until `setup` stores the real session id, which is then copied into the response.
     */
    private var agendaSessionId: Int = -1
    private var recyclerAdapter: ClosedQuestionRatingRecyclerAdapter? = null

    init {
        View.inflate(
            context,
            R.layout.layout_closed_question_rating_view,
            this
        )
    }

    fun setup(
        agendaSessionRating: AgendaSessionRatingDomainModel,
        agendaSessionId: Int,
        eventColors: EventColorsDomainModel
    ) {
        this.agendaSessionRating = agendaSessionRating
        this.agendaSessionId = agendaSessionId
        closed_question_rating_title_text_view.text = agendaSessionRating.question
        // Taps reported by the adapter come back to `onAnswerClick`, which rebuilds this same
        // adapter's list.
        recyclerAdapter = ClosedQuestionRatingRecyclerAdapter(eventColors) {
            onAnswerClick(it)
        }.also {
            closed_question_rating_recycler_view.layoutManager =
                StaggeredGridLayoutManager(
                    2,
                    StaggeredGridLayoutManager.VERTICAL
                )
            closed_question_rating_recycler_view.itemAnimator = DefaultItemAnimator()
            closed_question_rating_recycler_view.adapter = it
            // This is null when no earlier response exists; then `null == true` is false and every
            // answer starts as NotSelected.
            val selectedAnswerIds = agendaSessionRating.response?.answerIds
            // The answers list must not be null. Example: answers with ids 1, 2, 3 and stored
            // answerIds [2] give NotSelected, Selected, NotSelected.
            it.setItems(
                agendaSessionRating.answers!!.map { answer ->
                    if (selectedAnswerIds?.any { id -> id == answer.id} == true) {
                        AgendaSessionRatingAnswerListItem.Selected(answer)
                    } else {
                        AgendaSessionRatingAnswerListItem.NotSelected(answer)
                    }
                }
            )
        }
    }

    fun onAnswerClick(answer: AgendaSessionRatingAnswerDomainModel) {
        // Only items whose answer id matches are flipped, and the rest are reused as they are.
        // Example: tapping answer 2 in NotSelected(1), Selected(2) gives NotSelected(1),
        // NotSelected(2).
        recyclerAdapter!!.setItems(
            recyclerAdapter!!.getItems().map {
                if (it.answer.id == answer.id) {
                    if (it is AgendaSessionRatingAnswerListItem.NotSelected) {
                        AgendaSessionRatingAnswerListItem.Selected(it.answer)
                    } else {
                        AgendaSessionRatingAnswerListItem.NotSelected(it.answer)
                    }
                } else {
                    it
                }
            }
        )
    }

    override fun getResponse(): AgendaSessionRatingResponseDomainModel? {
        // A null adapter means `setup` has not run, so there is nothing to report.
        val agendaSessionRatingAnswers = recyclerAdapter?.getItems() ?: return null
        val ids =
            agendaSessionRatingAnswers.filterIsInstance<AgendaSessionRatingAnswerListItem.Selected>()
                .map { it.answer.id }
        val agendaSessionRating = agendaSessionRating ?: return null
        // If nothing is selected, `ids` is empty, not null. The first argument is always -1 and
        // the last is always null.
        return AgendaSessionRatingResponseDomainModel(
            -1,
            agendaSessionRating.id,
            agendaSessionId,
            ids,
            null
        )
    }
}
