package com.quaderel.domain.notifications

data class NotificationDomainModel(
    val id: Int,
    val title: String,
    val message: String,
    val deepLink: String?,
    val createdAt: Long,
    val isRead: Boolean
)
