package com.quaderel.app.ui.widget.rating.scale

import android.content.Context
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.quaderel.app.ui.widget.rating.IAgendaSessionRatingAnswer
import com.quaderel.domain.agenda.rating.AgendaSessionRatingDomainModel
import com.quaderel.domain.agenda.rating.AgendaSessionRatingResponseDomainModel
import pl.letsmanageit.events.R

/**
 * A scale rating question: one star per answer of the question, in their order; n stars picks the
 * n-th answer (e.g. 3 of 5 stars answers with the third answer's id).
 */
class OpenRatingView(context: Context) : LinearLayout(context), IAgendaSessionRatingAnswer {

    private var agendaSessionRating: AgendaSessionRatingDomainModel? = null

    /** Stays -1 until setup is called. */
    private var agendaSessionId = -1

    init {
        orientation = VERTICAL
        inflate(context, R.layout.layout_scale_rating_view, this)
    }

    private val ratingBar: RatingBar get() = findViewById(R.id.scale_rating_rating_bar)

    fun setup(agendaSessionRating: AgendaSessionRatingDomainModel, agendaSessionId: Int) {
        this.agendaSessionRating = agendaSessionRating
        this.agendaSessionId = agendaSessionId

        findViewById<TextView>(R.id.scale_rating_title_text_view).text = agendaSessionRating.question
        ratingBar.numStars = agendaSessionRating.answers.size
        ratingBar.max = agendaSessionRating.answers.size
        // An earlier response shows as the star of the answer it picked.
        val answeredId = agendaSessionRating.response?.answerIds?.firstOrNull()
        val answeredIndex = agendaSessionRating.answers.indexOfFirst { it.id == answeredId }
        ratingBar.rating = (answeredIndex + 1).toFloat()
    }

    /**
     * Null before setup or while no star is picked; otherwise a response (id -1) with the picked
     * answer's id.
     */
    override fun getResponse(): AgendaSessionRatingResponseDomainModel? {
        val rating = agendaSessionRating ?: return null
        val stars = ratingBar.rating.toInt()
        if (stars < 1) return null
        val answer = rating.answers.getOrNull(stars - 1) ?: return null
        return AgendaSessionRatingResponseDomainModel(-1, rating.id, agendaSessionId, listOf(answer.id), null)
    }
}
