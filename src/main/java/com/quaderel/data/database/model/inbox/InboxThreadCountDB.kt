package com.quaderel.data.database.model.inbox

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An inbox thread with its read marks: readAt is the server's, localReadAt the one set on this
 * device before the server knows it.
 */
@Entity(tableName = "inbox_threads")
data class InboxThreadCountDB(
    @PrimaryKey @ColumnInfo(name = "thread_id") val threadId: Int,
    @ColumnInfo(name = "thread_name") val name: String?,
    @ColumnInfo(name = "thread_created_at") val createdAt: Long,
    @ColumnInfo(name = "thread_updated_at") val updatedAt: Long,
    @ColumnInfo(name = "thread_read_at") val readAt: Long?,
    @ColumnInfo(name = "thread_local_read_at") val localReadAt: Long?
)
