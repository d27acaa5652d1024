package com.quaderel.data.database.model.session

import androidx.room.Entity

/** Links an attendee to an agenda session. */
@Entity(tableName = "session_user_join", primaryKeys = ["userId", "sessionId"])
data class SessionUserJoinDB(
    val userId: String,
    val sessionId: Int
)
