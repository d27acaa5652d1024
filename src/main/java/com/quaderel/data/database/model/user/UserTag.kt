package com.quaderel.data.database.model.user

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A tag users of an event can carry; stored in `user_tags` and as JSON text in `users.tags`. */
@Entity(tableName = "user_tags")
data class UserTag(
    @PrimaryKey @ColumnInfo(name = "user_tag_id") val userTagId: Int,
    val title: String?,
    val priority: Int,
    val eventId: Int,
    val colorHex: String?
)
