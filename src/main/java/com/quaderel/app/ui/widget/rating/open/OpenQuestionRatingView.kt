/*
 * Shows one open-ended rating question with a text field tinted in the event's main color, and
 * turns the typed text back into a rating response. setup must run first: it stores the rating and
 * the session id that getResponse builds on, and it pre-fills any answer saved earlier.
 */
package com.quaderel.app.ui.widget.rating.open

import android.content.Context
import android.graphics.Color

import androidx.constraintlayout.widget.ConstraintLayout

import com.quaderel.app.ui.widget.rating.IAgendaSessionRatingAnswer
import com.quaderel.domain.agenda.rating.AgendaSessionRatingDomainModel
import com.quaderel.domain.agenda.rating.AgendaSessionRatingResponseDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel

import kotlinx.android.synthetic.main.layout_open_question_rating_view.view.*

import pl.letsmanageit.events.R

class OpenQuestionRatingView(context: Context) : ConstraintLayout(context), IAgendaSessionRatingAnswer {

    private var agendaSessionRating: AgendaSessionRatingDomainModel? = null
    /**
     * Stays -1 until setup supplies the real session id.
     */
    private var agendaSessionId = -1

    init {
        inflate(getContext(), R.layout.layout_open_question_rating_view, this)
    }

    fun setup(agendaSessionRating: AgendaSessionRatingDomainModel, agendaSessionId: Int, eventColors: EventColorsDomainModel) {
        this.agendaSessionRating = agendaSessionRating
        this.agendaSessionId = agendaSessionId

        open_question_rating_title_text_view.text = agendaSessionRating.question
        open_question_rating_edit_text.setPrimaryColor(Color.parseColor(eventColors.mainColor))
        agendaSessionRating.response?.let { open_question_rating_edit_text.append(it.openResponse) }
    }

    override fun getResponse(): AgendaSessionRatingResponseDomainModel? {
        // Empty or whitespace-only input becomes null, so no response is produced. Non-blank text
        // is kept untrimmed, so "  good " is stored with its spaces.
        val text = open_question_rating_edit_text.text.toString()
                .let { if (it.isBlank()) null else it }

        // The response is null until setup has stored a rating. It carries -1 as its own id, the
        // question's id, the session id, null in the fourth field and the typed text.
        return text?.let {
            agendaSessionRating?.let {
                return@let AgendaSessionRatingResponseDomainModel(-1, it.id, agendaSessionId, null, text)
            }
        }
    }
}
