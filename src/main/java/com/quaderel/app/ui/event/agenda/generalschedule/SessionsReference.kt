/*
 * Forwards each sessions list, or null, unchanged to the fragment's onSessionsUpdate method.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import com.quaderel.domain.agenda.SessionsListItem

class SessionsReference(private val receiver: GeneralScheduleFragment) : (List<SessionsListItem>?) -> Unit {
    override fun invoke(sessionListItems: List<SessionsListItem>?): Unit = receiver.onSessionsUpdate(sessionListItems)
}
