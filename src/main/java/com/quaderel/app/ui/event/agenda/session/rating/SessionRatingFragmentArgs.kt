package com.quaderel.app.ui.event.agenda.session.rating

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The session (itemId) of the agenda componentId whose rating questions are answered.
 */
data class SessionRatingFragmentArgs(
    val eventId: Int,
    val componentId: Int,
    val itemId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("event_id", this.eventId)
        result.putInt("component_id", this.componentId)
        result.putInt("item_id", this.itemId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SessionRatingFragmentArgs {
            bundle.setClassLoader(SessionRatingFragmentArgs::class.java.classLoader)
            for (key in listOf("event_id", "component_id", "item_id")) {
                if (!bundle.containsKey(key)) {
                    throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
                }
            }
            return SessionRatingFragmentArgs(bundle.getInt("event_id"), bundle.getInt("component_id"), bundle.getInt("item_id"))
        }
    }
}
