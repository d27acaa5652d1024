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
        result.putInt("eventId", this.eventId)
        result.putInt("componentId", this.componentId)
        result.putInt("sessionId", this.sessionId)
        result.putInt("itemId", this.itemId)
        result.putString("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AttendeesFragmentArgs {
            bundle.classLoader = AttendeesFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("eventId")) {
                throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
            }
            val __eventId: Int = bundle.getInt("eventId")
            if (!bundle.containsKey("componentId")) {
                throw IllegalArgumentException("Required argument \"componentId\" is missing and does not have an android:defaultValue")
            }
            val __componentId: Int = bundle.getInt("componentId")
            val __sessionId: Int = if (bundle.containsKey("sessionId")) bundle.getInt("sessionId") else -1
            val __itemId: Int = if (bundle.containsKey("itemId")) bundle.getInt("itemId") else -1
            val __title: String? = if (bundle.containsKey("title")) bundle.getString("title") else null
            return AttendeesFragmentArgs(__eventId, __componentId, __sessionId, __itemId, __title)
        }
    }
}
