/*
 * Carries the agenda screen's navigation arguments and converts them to and from a Bundle.
 * toBundle writes three keys. fromBundle insists on the two ids and treats deep_link as optional.
 */
package com.quaderel.app.ui.event.agenda

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The agenda of an event, opened on componentId; deepLink may point at one of its sessions.
 */
data class AgendaFragmentArgs(
    val eventId: Int,
    val componentId: Int,
    val deepLink: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        // These key names must match the ones fromBundle reads back.
        val result = Bundle()
        result.putInt("event_id", this.eventId)
        result.putInt("component_id", this.componentId)
        result.putString("deep_link", this.deepLink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AgendaFragmentArgs {
            bundle.setClassLoader(AgendaFragmentArgs::class.java.classLoader)
            // Bundle.getInt returns 0 for a missing key, so without these checks a bundle lacking
            // event_id would quietly open event 0 instead of failing.
            if (!bundle.containsKey("event_id")) {
                throw IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue")
            }
            if (!bundle.containsKey("component_id")) {
                throw IllegalArgumentException("Required argument \"component_id\" is missing and does not have an android:defaultValue")
            }
            // A missing deep_link gives null, the same value as the constructor's default.
            return AgendaFragmentArgs(
                bundle.getInt("event_id"),
                bundle.getInt("component_id"),
                if (bundle.containsKey("deep_link")) bundle.getString("deep_link") else null
            )
        }
    }
}
