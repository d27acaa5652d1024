package com.quaderel.data.database.model.session

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A file or external link attached to a session; links have no content type or size. */
@Entity(tableName = "session_attachments")
data class SessionAttachmentDB(
    @PrimaryKey val id: Int,
    val sessionId: Int,
    val name: String?,
    val url: String?,
    val contentType: String?,
    val size: Double?
)
