package com.quaderel.data.database.model.friend

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A friend of the signed-in user; the user's data lives in `users`. */
@Entity(tableName = "friends")
data class FriendEntity(
    @PrimaryKey val userId: String
)
