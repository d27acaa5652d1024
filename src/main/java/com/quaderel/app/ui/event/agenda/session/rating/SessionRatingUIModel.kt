/*
 * Sealed states for a session rating: a loaded average rating, or a rating not yet available,
 * carrying the session start timestamp.
 */
package com.quaderel.app.ui.event.agenda.session.rating

import com.quaderel.domain.agenda.rating.AgendaSessionAverageRatingDomainModel

sealed class SessionRatingUIModel {

    data class RatingLoaded(
        val averageRatingAgenda: AgendaSessionAverageRatingDomainModel
    ) : SessionRatingUIModel()

    data class RatingNotAvailableYet(
        val sessionStartTimestamp: Long
    ) : SessionRatingUIModel()
}
