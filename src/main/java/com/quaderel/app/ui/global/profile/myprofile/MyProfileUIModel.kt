package com.quaderel.app.ui.global.profile.myprofile

/**
 * My profile's one-off states: a tag was tapped, so the event's attendees with that tag are shown.
 */
sealed class MyProfileUIModel {
    data class NavigateToAttendees(val componentId: Int, val tagId: Int) : MyProfileUIModel()
}
