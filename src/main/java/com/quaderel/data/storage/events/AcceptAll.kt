/*
 * Gives RxJava a Function over event-day lists that answers true for every list, empty ones
 * included, whatever they contain.
 */
package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.EventDay as EventDayDB
import io.reactivex.functions.Function

internal object AcceptAll : Function<List<EventDayDB>, Boolean> {
    override fun apply(t: List<EventDayDB>): Boolean = acceptAll(t)

    fun acceptAll(it: List<EventDayDB>): Boolean = true
}
