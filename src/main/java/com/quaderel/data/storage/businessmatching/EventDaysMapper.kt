/*
 * Turns an event's start and end timestamps into one entry per calendar day for RxJava. apply
 * forwards to toEventDays, which parses both timestamps in the event's timezone and steps forward
 * a day at a time.
 */
package com.quaderel.data.storage.businessmatching

import com.quaderel.data.database.model.event.EventWithComponentsDB
import com.quaderel.domain.agenda.EventDayDomainModel
import com.quaderel.domain.token.DateUtils
import io.reactivex.functions.Function

object EventDaysMapper : Function<EventWithComponentsDB, List<EventDayDomainModel>> {

    override fun apply(it: EventWithComponentsDB): List<EventDayDomainModel> {
        return toEventDays(it)
    }

    fun toEventDays(it: EventWithComponentsDB): List<EventDayDomainModel> {
        // Throws if event or its timezone is null.
        var startDate = DateUtils.parseDateTime(it.event!!.startDateTimestamp, it.event!!.timezone!!)
        val endDate = DateUtils.parseDateTime(it.event!!.endDateTimestamp, it.event!!.timezone!!)

        val eventDays = mutableListOf<EventDayDomainModel>()
        // Each step keeps the start's time of day. A start of day 1 at 10:00 and an end of day 3
        // at 09:00 gives days 1 and 2. A start not before the end gives an empty list.
        while (startDate.isBefore(endDate)) {
            val month: Int = startDate.dayOfMonth
            val date: String = DateUtils.toDayString(startDate)
            eventDays.add(EventDayDomainModel(month, date))
            startDate = startDate.plusDays(1)
        }
        return eventDays
    }
}
