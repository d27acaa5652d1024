package com.quaderel.data.database.model.discussion

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A post of a session's discussion, with the user's like state. */
@Entity(tableName = "session_discussion_posts")
data class SessionDiscussionPostEntity(
    @PrimaryKey val postId: Int,
    val sessionId: Int,
    val userId: String?,
    val message: String?,
    val createdAtTimestamp: Long,
    val likesCount: Int,
    val isLiked: Boolean
)
