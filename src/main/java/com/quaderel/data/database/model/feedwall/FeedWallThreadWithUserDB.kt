/*
 * Loads a feed wall thread with its author, the user whose `id` equals userId, or null when no
 * user matches.
 */
package com.quaderel.data.database.model.feedwall

import androidx.room.Embedded
import androidx.room.Relation
import com.quaderel.data.database.model.user.User

data class FeedWallThreadWithUserDB(
    @Embedded val feedWallThreadDB: FeedWallThreadDB,
    @Relation(parentColumn = "userId", entityColumn = "id") val user: User?
)
