/*
 * Loads an event day with every UnavailabilityDB whose dayId equals its `event_day_id`, or an
 * empty list when none match.
 */
package com.quaderel.data.database.model.event

import androidx.room.Embedded
import androidx.room.Relation

data class EventDayWithUnavailabilities(
    @Embedded val eventDay: EventDay?,
    @Relation(parentColumn = "event_day_id", entityColumn = "dayId") val unavailabilities: List<UnavailabilityDB>
)
