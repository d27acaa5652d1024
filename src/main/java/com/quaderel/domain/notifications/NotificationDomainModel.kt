package com.quaderel.domain.notifications

import com.quaderel.domain.attachment.AttachmentDomainModel
import java.io.Serializable

/**
 * createdAt and readAt are epoch millis; a null readAt means unread. deepLink is what the
 * notification leads to, imageUrl its icon, eventDisplayData the event it comes from, if any.
 */
data class NotificationDomainModel(
    val id: Int,
    val title: String,
    val description: String,
    val deepLink: String?,
    val createdAt: Long,
    val readAt: Long?,
    val type: NotificationType?,
    val subtype: NotificationSubtype?,
    val targetType: String?,
    val targetId: Int?,
    val imageUrl: String?,
    val eventDisplayData: EventDisplayData?
) : Serializable {

    val isRead: Boolean
        get() = readAt != null

    val action: String?
        get() = deepLink

    data class EventDisplayData(
        val id: Int,
        val title: String,
        val logo: AttachmentDomainModel?
    ) : Serializable
}
