package com.quaderel.domain.notifications

/**
 * Kind of a notification as the server names it (notifyType); the filters choose among these.
 */
enum class NotificationType(val value: String) {
    EVENT("event"),
    BUSINESS_MATCHING("business_matching"),
    FEED_WALL("feed_wall"),
    FRIENDS("friends"),
    USER("user")
}
