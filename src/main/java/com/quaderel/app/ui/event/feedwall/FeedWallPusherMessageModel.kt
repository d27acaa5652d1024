package com.quaderel.app.ui.event.feedwall

/**
 * A feed wall change as Pusher announces it: the activity names what changed (e.g.
 * "feedwall_thread_destroy"), the ids say where.
 */
data class FeedWallPusherMessageModel(
    val activity: String,
    val componentId: Int,
    val channelId: Int?,
    val threadId: Int?,
    val commentId: Int?
)
