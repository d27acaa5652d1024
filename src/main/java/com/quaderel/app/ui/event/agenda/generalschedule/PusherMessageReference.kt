/*
 * Passes each incoming message model, or null, unchanged to the fragment's updateComponent method.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import com.quaderel.app.ui.notifications.PusherMessageModel

class PusherMessageReference(private val receiver: GeneralScheduleFragment) : (PusherMessageModel?) -> Unit {
    override fun invoke(message: PusherMessageModel?): Unit = receiver.updateComponent(message)
}
