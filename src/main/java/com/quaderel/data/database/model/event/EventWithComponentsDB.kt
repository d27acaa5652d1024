/*
 * Loads an event with all components whose eventId equals its `event_id`.
 */
package com.quaderel.data.database.model.event

import androidx.room.Embedded
import androidx.room.Relation

data class EventWithComponentsDB(
    @Embedded val event: EventDB?,
    @Relation(parentColumn = "event_id", entityColumn = "eventId") val components: List<ComponentDB>
)
