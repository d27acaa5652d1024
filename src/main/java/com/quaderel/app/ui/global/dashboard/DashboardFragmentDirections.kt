/*
 * Builds the navigation action from the dashboard to the see-all events screen.
 */
package com.quaderel.app.ui.global.dashboard

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.app.ui.global.dashboard.seeall.SeeAllEventsConfig
import pl.letsmanageit.events.R

class DashboardFragmentDirections private constructor() {
    private data class ToSeeAllEvents(val config: SeeAllEventsConfig) : NavDirections {
        override fun getActionId(): Int = R.id.action_dashboardFragment_to_seeAllEventsFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Stored as a Serializable under the key config, which SeeAllEventsConfig must be for
            // this call to compile.
            result.putSerializable("config", this.config)
            return result
        }
    }

    companion object {
        fun toSeeAllEvents(config: SeeAllEventsConfig): NavDirections = ToSeeAllEvents(config)
    }
}
