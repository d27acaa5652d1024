/*
 * Builds the base-graph action that opens the gamification timer's cancel dialog, carrying the
 * event colours, the current user and whether the timer has finished. Both the class's constructor
 * and the action class are private, so the companion function is the only way to get this action.
 */
package com.quaderel.app.ui.event.gamification.timer

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel
import pl.letsmanageit.events.R

/** Actions of the base graph that the gamification timer opens. */
class BaseNavGraphDirections private constructor() {
    private data class ActionOpenGamificationTimerCancelDialogFragment(
        val eventColors: EventColorsDomainModel,
        val currentUser: UserDomainModel,
        val isFinished: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_open_gamificationTimerCancelDialogFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The receiving dialog must read exactly these three keys. putSerializable requires
            // both models to be Serializable.
            result.putSerializable("event_colors", this.eventColors)
            result.putSerializable("currentUser", this.currentUser)
            result.putBoolean("is_finished", this.isFinished)
            return result
        }
    }

    companion object {
        fun actionOpenGamificationTimerCancelDialogFragment(
            eventColors: EventColorsDomainModel,
            currentUser: UserDomainModel,
            isFinished: Boolean
        ): NavDirections = ActionOpenGamificationTimerCancelDialogFragment(eventColors, currentUser, isFinished)
    }
}
