package com.quaderel.app.ui.event.attendees

import java.io.Serializable

/**
 * Whose attendees the list shows: an event's (optionally narrowed to an item), or a session's.
 */
sealed class AttendeesSource : Serializable {

    data class Event(val eventId: Int, val itemId: Int?) : AttendeesSource()

    data class Session(val eventId: Int, val componentId: Int, val sessionId: Int) : AttendeesSource()
}
