/*
 * Carries the attendee screen's arguments through a navigation Bundle under fixed keys shared by
 * toBundle and fromBundle. event_id and component_id are required. session_id and item_id default
 * to -1 and title to null, both in the constructor and when a key is absent.
 */
package com.quaderel.app.ui.event.attendees

import android.os.Bundle
import androidx.navigation.NavArgs

data class AttendeesFragmentArgs(
    val eventId: Int,
    val componentId: Int,
    val sessionId: Int = -1,
    val itemId: Int = -1,
    val title: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("event_id", this.eventId)
        result.putInt("component_id", this.componentId)
        result.putInt("session_id", this.sessionId)
        result.putInt("item_id", this.itemId)
        result.putString("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AttendeesFragmentArgs {
            bundle.classLoader = AttendeesFragmentArgs::class.java.classLoader
            // Presence is checked before getInt, because a missing key would read as 0 rather than
            // fail.
            if (!bundle.containsKey("event_id")) {
                throw IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue")
            }
            val __eventId: Int = bundle.getInt("event_id")
            if (!bundle.containsKey("component_id")) {
                throw IllegalArgumentException("Required argument \"component_id\" is missing and does not have an android:defaultValue")
            }
            val __componentId: Int = bundle.getInt("component_id")
            // containsKey keeps -1 for an absent key; a title key stored with null still reads as
            // null.
            val __sessionId: Int = if (bundle.containsKey("session_id")) bundle.getInt("session_id") else -1
            val __itemId: Int = if (bundle.containsKey("item_id")) bundle.getInt("item_id") else -1
            val __title: String? = if (bundle.containsKey("title")) bundle.getString("title") else null
            return AttendeesFragmentArgs(__eventId, __componentId, __sessionId, __itemId, __title)
        }
    }
}
