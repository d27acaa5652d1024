package com.quaderel.app.firebase

/**
 * A push message as the app shows it; payload is its deep link, trimmed as the screens read links
 * (e.g. "inbox/thread/5"; "" when it has none).
 */
data class PushNotificationUIModel(
    val title: String,
    val message: String,
    val payload: String
)
