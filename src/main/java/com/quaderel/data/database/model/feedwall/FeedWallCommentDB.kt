package com.quaderel.data.database.model.feedwall

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A comment of a feed wall thread. */
@Entity(tableName = "feedwall_comments")
data class FeedWallCommentDB(
    @PrimaryKey @ColumnInfo(name = "commentId") val id: Int,
    val threadId: Int,
    val userId: String?,
    @ColumnInfo(name = "createdAtServer") val createdAt: Long,
    val updatedAt: Long,
    val message: String?,
    val uuid: String?,
    val accessible: Boolean
)
