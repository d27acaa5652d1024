package com.quaderel.domain.notifications

/**
 * The subtypes (notifySubtype) whose details screen offers an action.
 */
enum class NotificationSubtype(val value: String) {
    FRIENDS_INVITATION_ACCEPTED("friends_invitation_accepted"),
    FRIENDS_NEW_INVITATION("friends_new_invitation"),
    USER_JOIN_VIDEO_CALL("user_join_video_call")
}
