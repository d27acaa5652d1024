package com.quaderel.data.database.model.businessmatching

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quaderel.data.database.model.Tag
import com.quaderel.data.database.model.event.EventDay

/** A time block of business matching, split into meeting slots of `interval` milliseconds. */
@Entity(tableName = "meeting_sessions")
data class BusinessMatchingMeetingSessionDB(
    @PrimaryKey val meetingSessionId: Int,
    val componentId: Int,
    val startTime: Long,
    val endTime: Long,
    val interval: Long,
    val title: String?,
    val order: Int,
    val places: List<Tag>?,
    @Embedded(prefix = "day_") val day: EventDay?
)
