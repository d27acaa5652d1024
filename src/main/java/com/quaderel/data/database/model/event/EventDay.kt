/*
 * Stores one day of an event; unavailabilities refer to its `event_day_id` through their dayId.
 */
package com.quaderel.data.database.model.event

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "event_days")
data class EventDay(
    @PrimaryKey @ColumnInfo(name = "event_day_id") val id: Int,
    val eventId: Int,
    val date: String?
)
