package com.quaderel.app.ui.event.agenda.session

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.letsmanageit.events.R

class SessionFragmentDirections private constructor() {
    private data class ActionPostQuestion(
        val eventId: Int,
        val componentId: Int,
        val sessionId: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_sessionFragment_to_addDiscussionQuestionFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putInt("event_id", this.eventId)
            result.putInt("component_id", this.componentId)
            result.putInt("item_id", this.sessionId)
            return result
        }
    }

    companion object {
        fun actionPostQuestion(eventId: Int, componentId: Int, sessionId: Int): NavDirections =
            ActionPostQuestion(eventId, componentId, sessionId)
    }
}
