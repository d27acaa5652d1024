package com.quaderel.data.database.dao.event

import com.quaderel.data.database.dao.GenericDao
import com.quaderel.data.database.model.event.UnavailabilityDB

/** Unavailable time ranges of event days (`unavailability`); implemented by `component.UnavailabilityDao`. */
abstract class UnavailabilityDao : GenericDao<UnavailabilityDB>() {

    abstract fun deleteByEventId(eventId: Int)
}
