/*
 * Declares the reads of an event's days, as a plain id list, as a Single, or as an Observable that
 * pairs each day with its unavailabilities, plus deletion by ids. Other operations come from
 * GenericDao typed to EventDay.
 */
package com.quaderel.data.database.dao.component

import com.quaderel.data.database.dao.GenericDao
import com.quaderel.data.database.model.event.EventDay
import com.quaderel.data.database.model.event.EventDayWithUnavailabilities
import io.reactivex.Observable
import io.reactivex.Single

/** Days of an event (`event_days`); implemented by the generated `component.EventDayDao`. */
abstract class EventDayDao : GenericDao<EventDay>() {

    abstract fun getEventDaysWithUnavailabilities(eventId: Int): Observable<List<EventDayWithUnavailabilities>>

    abstract fun getEventDayIds(eventId: Int): List<Int>

    abstract fun getEventDays(eventId: Int): Single<List<EventDay>>

    abstract fun deleteByIds(ids: List<Int>)
}
