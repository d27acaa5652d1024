/*
 * Packs three required ids for a session's rating and add-question screens. toBundle and
 * fromBundle share the keys event_id, component_id and item_id. SessionItemDirections pairs these
 * args with an action id, so navigation gets the Bundle from getArguments.
 */
package com.quaderel.app.ui.event.agenda.session

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections

/**
 * One session (itemId) of the agenda componentId: what the session's rating and add-question
 * screens are opened with.
 */
data class SessionItemArgs(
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
        fun fromBundle(bundle: Bundle): SessionItemArgs {
            bundle.setClassLoader(SessionItemArgs::class.java.classLoader)
            // Every key is required, since a missing one would read back as 0; the first absent
            // key throws.
            for (key in listOf("event_id", "component_id", "item_id")) {
                if (!bundle.containsKey(key)) {
                    throw IllegalArgumentException("Required argument \"$key\" is missing and does not have an android:defaultValue")
                }
            }
            return SessionItemArgs(bundle.getInt("event_id"), bundle.getInt("component_id"), bundle.getInt("item_id"))
        }
    }
}

/** An action to a screen opened with a session's SessionItemArgs. */
internal data class SessionItemDirections(
    private val actionId: Int,
    val args: SessionItemArgs
) : NavDirections {
    override fun getActionId(): Int = actionId

    /**
     * A new Bundle is built on each call.
     */
    override fun getArguments(): Bundle = args.toBundle()
}
