package com.quaderel.data.database.model.inbox

import androidx.room.ColumnInfo
import androidx.room.Entity

/** Links an inbox thread to one of its participants. */
@Entity(tableName = "inbox_thread_user_join", primaryKeys = ["thread_id", "user_id"])
data class InboxThreadUserJoinDB(
    @ColumnInfo(name = "thread_id") val threadId: Int,
    @ColumnInfo(name = "user_id") val userId: String
)
