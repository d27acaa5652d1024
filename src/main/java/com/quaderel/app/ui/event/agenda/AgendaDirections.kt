/*
 * Builds the NavDirections for leaving the agenda: a session screen, or a session's rating screen.
 * The private constructor leaves only the two companion factories to call. A session goes through
 * a private data class that packs its four values into a Bundle, and a rating reuses
 * SessionItemDirections with a SessionItemArgs.
 */
package com.quaderel.app.ui.event.agenda

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.app.ui.event.agenda.session.SessionItemArgs
import com.quaderel.app.ui.event.agenda.session.SessionItemDirections
import pl.letsmanageit.events.R

/**
 * Directions of the agenda screens: a session, and a session's rating.
 */
class AgendaDirections private constructor() {
    /**
     * Kept private, so callers only ever get it as a NavDirections from sessionDirections.
     */
    private data class SessionDirections(
        val eventId: Int,
        val componentId: Int,
        val sessionId: Int,
        val deepLink: String?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_agendaFragment_to_sessionFragment

        override fun getArguments(): Bundle {
            // The receiving screen reads these same key names, so renaming one breaks the
            // hand-off.
            val result = Bundle()
            result.putInt("event_id", this.eventId)
            result.putInt("component_id", this.componentId)
            // The session id travels under "item_id", not under a session key.
            result.putInt("item_id", this.sessionId)
            // A null deepLink still writes the key, with a null value.
            result.putString("deep_link", this.deepLink)
            return result
        }
    }

    companion object {
        fun sessionDirections(eventId: Int, componentId: Int, sessionId: Int, deepLink: String?): NavDirections =
            SessionDirections(eventId, componentId, sessionId, deepLink)

        fun sessionRating(eventId: Int, componentId: Int, sessionId: Int): NavDirections =
            SessionItemDirections(
                R.id.action_sessionFragment_to_sessionRatingFragment,
                SessionItemArgs(eventId, componentId, sessionId)
            )
    }
}
