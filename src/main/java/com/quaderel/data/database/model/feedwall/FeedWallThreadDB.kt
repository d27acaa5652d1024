package com.quaderel.data.database.model.feedwall

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quaderel.data.database.model.Attachment

/** A thread (post) of a feed wall channel; sticky threads are listed first. */
@Entity(tableName = "feedwall_threads")
data class FeedWallThreadDB(
    @PrimaryKey @ColumnInfo(name = "threadId") val id: Int,
    val userId: String?,
    val lastCommentId: Int?,
    val channelId: Int,
    @ColumnInfo(name = "isPinned") val isSticky: Boolean,
    val isHighlighted: Boolean,
    @ColumnInfo(name = "likesService") val likesCounter: Int,
    @ColumnInfo(name = "hasIsLikedService") val likedByMe: Boolean,
    val commentsCounter: Int,
    @ColumnInfo(name = "createdAtService") val createdAt: Long,
    val updatedAt: Long,
    val message: String?,
    val uuid: String?,
    @Embedded(prefix = "image_") val imageDB: Attachment?
)
