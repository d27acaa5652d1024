/*
 * Builds the action from agenda check-in to the user check-in screen, passing the session source
 * as a Serializable under "source".
 */
package com.quaderel.app.ui.event.admin.checkin.agenda

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import pl.letsmanageit.events.R

class AgendaCheckInDirections private constructor() {
    /**
     * A data class, so two actions for equal sources compare equal. getArguments builds a new
     * Bundle on each call.
     */
    private data class ActionToCheckInUser(val source: CheckInUserSourceDomainModel) : NavDirections {
        override fun getActionId(): Int = R.id.action_agendaCheckInFragment_to_checkInFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putSerializable("source", this.source)
            return result
        }
    }

    companion object {
        fun actionToCheckInUser(source: CheckInUserSourceDomainModel): NavDirections = ActionToCheckInUser(source)
    }
}
