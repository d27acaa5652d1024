package com.quaderel.data.database.model.user

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quaderel.data.database.model.Attachment

/** An app user as shown in lists: name, job, tags and avatar. */
@Entity(tableName = "users")
data class User(
    @PrimaryKey val id: String,
    val firstName: String?,
    val lastName: String?,
    val qrCode: String?,
    val position: String?,
    val company: String?,
    val tags: List<UserTag>?,
    @Embedded(prefix = "attachment_") val attachment: Attachment?
)
