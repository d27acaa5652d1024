/*
 * Carries the join screen's arguments: the event to join, an optional image URL and the action to
 * run after joining. Both the event and the action travel as Serializable.
 */
package com.quaderel.app.ui.global.joinevent

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.event.model.EventDomainModel

data class JoinEventActivityArgs(
    val event: EventDomainModel,
    val imageUrl: String? = null,
    val joinAction: JoinEventAction = JoinEventAction.None
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putSerializable("event", this.event)
        result.putString("imageUrl", this.imageUrl)
        result.putSerializable("joinAction", this.joinAction)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): JoinEventActivityArgs {
            bundle.classLoader = JoinEventActivityArgs::class.java.classLoader
            // event is required: a missing key gives null, and requireNotNull then throws
            // IllegalArgumentException.
            val event = requireNotNull(bundle.getSerializable("event") as EventDomainModel?) {
                "Argument \"event\" is marked as non-null but was passed a null value."
            }
            return JoinEventActivityArgs(
                event,
                bundle.getString("imageUrl"),
                bundle.getSerializable("joinAction") as JoinEventAction? ?: JoinEventAction.None
            )
        }
    }
}
