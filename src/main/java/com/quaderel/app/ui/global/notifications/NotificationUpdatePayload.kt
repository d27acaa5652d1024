package com.quaderel.app.ui.global.notifications

/**
 * One changed field of a notification row, so the row can be patched instead of rebound.
 */
sealed class NotificationUpdatePayload {
    data class Title(val title: String) : NotificationUpdatePayload()
    data class Description(val description: String) : NotificationUpdatePayload()
    data class Status(val isRead: Boolean) : NotificationUpdatePayload()
    data class Image(val imageUrl: String?) : NotificationUpdatePayload()
    data class Action(val action: String?) : NotificationUpdatePayload()
}
