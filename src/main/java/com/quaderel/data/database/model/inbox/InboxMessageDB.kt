package com.quaderel.data.database.model.inbox

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quaderel.domain.inbox.InboxMessageState

/** A message of an inbox thread; tempId identifies a message sent from here until the server answers. */
@Entity(tableName = "inbox_messages")
data class InboxMessageDB(
    @PrimaryKey @ColumnInfo(name = "message_id") val id: Int,
    val message: String?,
    val tempId: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val threadId: Int,
    val userId: String?,
    val state: InboxMessageState?
)
