/*
 * Builds the navigation actions that open the gamification screen's three dialogs, each a
 * NavDirections that carries its arguments in a Bundle. The info and QR dialogs share
 * ColorsAction, which takes its action id as a value and passes only the event colours. The friend
 * dialog uses FriendAction, which has a fixed action id and passes the scanned person and the
 * component. Callers reach these actions only through the shared dialogFactory.
 */
package com.quaderel.app.ui.event.gamification

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.user.UserDomainModel
import pl.letsmanageit.events.R

/** The gamification screen's popups (info, own QR code, a scanned friend), as navigation actions. */
object GamificationDialogs {

    val dialogFactory = DialogFactory()

    class DialogFactory {
        fun gamificationInfoDirections(eventColors: EventColorsDomainModel): NavDirections =
            ColorsAction(R.id.action_gamificationFragment_to_gamificationInfoDialogFragment, eventColors)

        fun gamificationQrDirections(eventColors: EventColorsDomainModel): NavDirections =
            ColorsAction(R.id.action_gamificationFragment_to_gamificationQrDialogFragment, eventColors)

        fun gamificationDirections(person: UserDomainModel, component: ComponentDomainModel): NavDirections =
            FriendAction(person, component)
    }

    private data class ColorsAction(private val actionId: Int, val eventColors: EventColorsDomainModel) : NavDirections {
        override fun getActionId(): Int = actionId

        override fun getArguments(): Bundle {
            val result = Bundle()
            // putSerializable compiles here only because the colour model is Serializable.
            result.putSerializable("event_colors", this.eventColors)
            return result
        }
    }

    private data class FriendAction(val person: UserDomainModel, val component: ComponentDomainModel) : NavDirections {
        override fun getActionId(): Int = R.id.action_gamificationFragment_to_gamificationFriendDialogFragment

        override fun getArguments(): Bundle {
            val result = Bundle()
            // GamificationFriendDialogFragment reads "person" under exactly this key, so renaming
            // it breaks that dialog.
            result.putSerializable("person", this.person)
            result.putSerializable("component", this.component)
            return result
        }
    }
}
