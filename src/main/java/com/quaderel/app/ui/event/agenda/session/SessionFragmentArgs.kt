/*
 * Carries the session screen's arguments through a navigation Bundle. toBundle writes all five
 * values under fixed string keys, and fromBundle reads them back under the same keys, so the two
 * must stay in step. event_id and item_id are required; the other three fall back to the
 * constructor defaults.
 */
package com.quaderel.app.ui.event.agenda.session

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The session itemId of an event; componentId is its agenda (-1 when opened from a speaker), and
 * deepLink may lead further (e.g. to its questions).
 */
data class SessionFragmentArgs(
    val eventId: Int,
    val itemId: Int,
    val componentId: Int = -1,
    val deepLink: String? = null,
    val fromSpeaker: Boolean = false
) : NavArgs {

    /**
     * Returns the same value as itemId; it is not written to the Bundle.
     */
    val sessionId: Int
        get() = itemId

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("event_id", this.eventId)
        result.putInt("item_id", this.itemId)
        result.putInt("component_id", this.componentId)
        result.putString("deep_link", this.deepLink)
        result.putBoolean("from_speaker", this.fromSpeaker)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SessionFragmentArgs {
            bundle.setClassLoader(SessionFragmentArgs::class.java.classLoader)
            // Both required keys are checked before reading, because getInt returns 0 for a
            // missing key, and a zero id would pass unnoticed.
            if (!bundle.containsKey("event_id")) {
                throw IllegalArgumentException("Required argument \"event_id\" is missing and does not have an android:defaultValue")
            }
            if (!bundle.containsKey("item_id")) {
                throw IllegalArgumentException("Required argument \"item_id\" is missing and does not have an android:defaultValue")
            }
            return SessionFragmentArgs(
                bundle.getInt("event_id"),
                bundle.getInt("item_id"),
                bundle.getInt("component_id", -1),
                bundle.getString("deep_link"),
                bundle.getBoolean("from_speaker", false)
            )
        }
    }
}
