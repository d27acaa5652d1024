/*
 * Stores one blocked time range, from fromTimestamp to toTimestamp, on the event day that its
 * dayId names.
 */
package com.quaderel.data.database.model.event

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "unavailability")
data class UnavailabilityDB(
    @PrimaryKey @ColumnInfo(name = "unavailability_id") val id: Int,
    val dayId: Int,
    val fromTimestamp: Long,
    val toTimestamp: Long
)
