/*
 * Loads a feed wall comment with the user whose `id` equals its userId, or null when no user
 * matches.
 */
package com.quaderel.data.database.model.feedwall

import androidx.room.Embedded
import androidx.room.Relation
import com.quaderel.data.database.model.user.User

data class FeedWallCommentWithUserDB(
    @Embedded val feedWallCommentDB: FeedWallCommentDB,
    @Relation(parentColumn = "userId", entityColumn = "id") val user: User?
)
