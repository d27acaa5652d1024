package com.quaderel.data.database.model.attendee

import androidx.room.Entity

/** Links an attendee to an event. */
@Entity(tableName = "event_user_join", primaryKeys = ["userId", "eventId"])
data class EventUserJoinDB(
    val userId: String,
    val eventId: Int
)
