/*
 * Builds the admin panel's navigation actions. Each direction pairs a navigation action id with a
 * fresh Bundle that holds its one argument as a Serializable, under the key the target screen
 * reads.
 */
package com.quaderel.app.ui.event.admin

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.domain.admin.checkin.model.CheckInUserSourceDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import pl.letsmanageit.events.R

/**
 * With a private constructor no instance is ever made; callers go through Directions.
 */
class AdminPanelDirections private constructor() {
    private data class ToCheckIn(val source: CheckInUserSourceDomainModel) : NavDirections {
        override fun getActionId(): Int = R.id.action_adminPanelFragment_to_checkInFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putSerializable("source", this.source)
            return result
        }
    }

    private data class ToAgendaCheckIn(val component: ComponentDomainModel) : NavDirections {
        override fun getActionId(): Int = R.id.action_adminPanelFragment_to_agendaCheckInFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putSerializable("component", this.component)
            return result
        }
    }

    /**
     * The only way to build these from outside, because both direction classes are private. Each
     * call returns a new NavDirections.
     */
    object Directions {
        fun toCheckIn(source: CheckInUserSourceDomainModel): NavDirections = ToCheckIn(source)

        fun toAgendaCheckIn(component: ComponentDomainModel): NavDirections = ToAgendaCheckIn(component)
    }
}
