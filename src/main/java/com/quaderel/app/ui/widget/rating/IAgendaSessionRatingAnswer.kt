package com.quaderel.app.ui.widget.rating

import com.quaderel.domain.agenda.rating.AgendaSessionRatingResponseDomainModel

/**
 * A null response means there is nothing to submit.
 */
interface IAgendaSessionRatingAnswer {
    fun getResponse(): AgendaSessionRatingResponseDomainModel?

    /** The name the rating screen reads the response by. */
    fun getRating(): AgendaSessionRatingResponseDomainModel? = getResponse()
}
