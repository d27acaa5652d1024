/*
 * Forwards each schedule UI model, or null, unchanged to the fragment's updateFragmentState.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

class UIModelReference(private val receiver: GeneralScheduleFragment) : (GeneralScheduleUIModel?) -> Unit {
    override fun invoke(uiModel: GeneralScheduleUIModel?): Unit = receiver.updateFragmentState(uiModel)
}
