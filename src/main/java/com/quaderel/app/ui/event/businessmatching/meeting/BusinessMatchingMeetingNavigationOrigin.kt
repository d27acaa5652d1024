package com.quaderel.app.ui.event.businessmatching.meeting

/**
 * The screen the meeting form was opened from; the form goes back to it when done (from the
 * choose-person list it leaves that list too).
 */
enum class BusinessMatchingMeetingNavigationOrigin {
    BusinessMatching,
    BusinessMatchingChoosePerson,
    UserProfile,
    MySchedule
}
