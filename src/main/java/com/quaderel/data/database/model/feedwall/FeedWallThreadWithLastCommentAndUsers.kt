package com.quaderel.data.database.model.feedwall

import androidx.room.Embedded
import androidx.room.Relation
import com.quaderel.data.database.model.user.User

/** A thread as the wall lists it: its author and its last comment with that comment's author. */
data class FeedWallThreadWithLastCommentAndUsers(
    @Embedded val feedWallThreadDB: FeedWallThreadDB,
    @Relation(parentColumn = "userId", entityColumn = "id") val user: User?,
    @Relation(entity = FeedWallCommentDB::class, parentColumn = "lastCommentId", entityColumn = "commentId")
    val lastComment: FeedWallCommentWithUserDB?
)
