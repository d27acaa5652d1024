/*
 * Reads the picker's required event id out of a navigation argument bundle, and fails fast when it
 * is absent.
 */
package com.quaderel.app.ui.event.tag

import android.os.Bundle
import androidx.navigation.NavArgs

data class EventTagPickerActivityArgs(
    val eventId: Int
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): EventTagPickerActivityArgs {
            bundle.classLoader = EventTagPickerActivityArgs::class.java.classLoader
            val __eventId : Int
            // The key is checked first because getInt returns 0 for a missing key, which would
            // otherwise pass as a real id.
            if (bundle.containsKey("event_id")) {
                __eventId = bundle.getInt("event_id")
            } else {
                throw IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue")
            }
            return EventTagPickerActivityArgs(__eventId)
        }
    }
}
