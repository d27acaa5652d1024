/*
 * Builds navigation actions for business matching. actionToPersonList returns an action to the
 * person list whose bundle carries the component under "info" and the person source under
 * "source". An extension on AppNavDirections' companion exposes the meeting form action as
 * actionToBusinessMatchingMeeting and passes its four arguments unchanged to
 * rescheduleBusinessMatchingMeeting.
 */
package com.quaderel.app.ui.event.businessmatching

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.app.AppNavDirections
import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingFragmentType
import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingNavigationOrigin
import com.quaderel.domain.businessmatching.model.BusinessMatchingPersonSourceDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.user.UserDomainModel
import java.io.Serializable
import pl.letsmanageit.events.R

/** From the business matching screen to the list of people to meet ("info" and "source"). */
class BusinessMatchingPersonDirections private constructor() {
    /**
     * The data class keeps the two values and builds the bundle only when navigation asks for the
     * arguments.
     */
    private data class ActionToPersonList(
        val info: ComponentDomainModel,
        val source: BusinessMatchingPersonSourceDomainModel
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_businessMatchingFragment_to_businessMatchingChoosePersonFragment

        /**
         * A new Bundle is built on each call. Both values are cast to Serializable, which throws
         * ClassCastException if either type doesn't implement it.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putSerializable("info", this.info as Serializable)
            result.putSerializable("source", this.source as Serializable)
            return result
        }
    }

    companion object {
        /**
         * The private constructor leaves this factory as the only way to build the action.
         */
        fun actionToPersonList(info: ComponentDomainModel, source: BusinessMatchingPersonSourceDomainModel): NavDirections =
            ActionToPersonList(info, source)
    }
}

/** The meeting form's global action under the name the business matching screens use. */
fun AppNavDirections.Companion.actionToBusinessMatchingMeeting(
    component: ComponentDomainModel,
    user: UserDomainModel,
    type: BusinessMatchingMeetingFragmentType,
    origin: BusinessMatchingMeetingNavigationOrigin
): NavDirections = AppNavDirections.rescheduleBusinessMatchingMeeting(component, user, type, origin)
