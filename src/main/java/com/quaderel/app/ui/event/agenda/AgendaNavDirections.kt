package com.quaderel.app.ui.event.agenda

import androidx.navigation.NavDirections

/**
 * Directions from my schedule: a session of the agenda.
 */
class AgendaNavDirections private constructor() {
    companion object {
        fun sessionFragment(eventId: Int, componentId: Int, sessionId: Int): NavDirections =
            AgendaDirections.sessionDirections(eventId, componentId, sessionId, null)
    }
}
