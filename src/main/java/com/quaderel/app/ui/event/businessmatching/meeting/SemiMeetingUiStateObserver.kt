/*
 * Forwards each meeting UI model, or null, directly to the fragment's updateFragmentState without
 * inspecting it.
 */
package com.quaderel.app.ui.event.businessmatching.meeting

class SemiMeetingUiStateObserver(
    private val fragment: BusinessMatchingMeetingFragment
) : (BusinessMatchingMeetingUIModel?) -> Unit {
    override fun invoke(uiModel: BusinessMatchingMeetingUIModel?) {
        fragment.updateFragmentState(uiModel)
    }
}
