/*
 * Builds the action from the session screen to the add-question screen, carrying the event, agenda
 * and session ids as SessionItemArgs.
 */
package com.quaderel.app.ui.event.agenda.session

import androidx.navigation.NavDirections
import pl.letsmanageit.events.R

class SessionFragmentDirections private constructor() {
    companion object {
        fun actionPostQuestion(eventId: Int, componentId: Int, sessionId: Int): NavDirections =
            SessionItemDirections(
                R.id.action_sessionFragment_to_addDiscussionQuestionFragment,
                SessionItemArgs(eventId, componentId, sessionId)
            )
    }
}
