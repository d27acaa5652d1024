/*
 * Lists the one-off states the meeting form reacts to: a sent request, the validation errors, the
 * own-place field being shown or hidden, and the text of the chosen time. Each companion getter
 * returns the same singleton object, so a check against either name matches.
 */
package com.quaderel.app.ui.event.businessmatching.meeting

sealed class BusinessMatchingMeetingUIModel {
    /** The request was sent (created, accepted or rescheduled). */
    object MeetingCreated : BusinessMatchingMeetingUIModel()
    object TimeSlotValidationError : BusinessMatchingMeetingUIModel()
    object PlaceValidationError : BusinessMatchingMeetingUIModel()
    object TimeValidationError : BusinessMatchingMeetingUIModel()
    object CustomPlaceValidationError : BusinessMatchingMeetingUIModel()
    data class CustomPlaceVisibilityChanged(val isVisible: Boolean) : BusinessMatchingMeetingUIModel()
    data class ChosenTimeChanged(val buttonText: String) : BusinessMatchingMeetingUIModel()

    /** The semi meeting view model's names for the same states. */
    companion object {
        val Success: BusinessMatchingMeetingUIModel get() = MeetingCreated
        val NoTimeSlotSelected: BusinessMatchingMeetingUIModel get() = TimeSlotValidationError
        val NoPlaceSelected: BusinessMatchingMeetingUIModel get() = PlaceValidationError
    }
}
