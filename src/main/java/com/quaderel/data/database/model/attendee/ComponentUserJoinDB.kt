package com.quaderel.data.database.model.attendee

import androidx.room.Entity

/** Links an attendee to a component (e.g. a partner's attendee list). */
@Entity(tableName = "component_user_join", primaryKeys = ["userId", "componentId"])
data class ComponentUserJoinDB(
    val userId: String,
    val componentId: Int
)
