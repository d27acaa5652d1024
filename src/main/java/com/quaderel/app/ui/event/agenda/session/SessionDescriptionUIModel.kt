package com.quaderel.app.ui.event.agenda.session

sealed class SessionDescriptionUIModel {
    /** The reminder is set. */
    object ScheduleSuccess : SessionDescriptionUIModel()

    /** The reminder is removed. */
    object DeleteSuccess : SessionDescriptionUIModel()

    data class AttendeesCount(val count: Int) : SessionDescriptionUIModel()

    /** The session has no tickets left. */
    object TicketLimitExceeded : SessionDescriptionUIModel()

    /** Attending needs a signed-in user. */
    object Unauthorized : SessionDescriptionUIModel()
}
