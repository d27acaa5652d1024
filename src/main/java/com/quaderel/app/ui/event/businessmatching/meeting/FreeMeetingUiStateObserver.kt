/*
 * Relays each meeting UI model it receives, null included, unchanged to the fragment's
 * updateFragmentState method.
 */
package com.quaderel.app.ui.event.businessmatching.meeting

class FreeMeetingUiStateObserver(
    private val fragment: BusinessMatchingMeetingFragment
) : (BusinessMatchingMeetingUIModel?) -> Unit {
    override fun invoke(uiModel: BusinessMatchingMeetingUIModel?) {
        fragment.updateFragmentState(uiModel)
    }
}
