/*
 * Pairs an event row with its component rows in one EventWithComponentsDB, in the BiFunction shape
 * RxJava uses to combine two sources.
 */
package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.ComponentDB
import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.database.model.event.EventWithComponentsDB
import io.reactivex.functions.BiFunction

internal object CombineEventWithComponents : BiFunction<EventDB, List<ComponentDB>, EventWithComponentsDB> {
    override fun apply(event: EventDB, components: List<ComponentDB>): EventWithComponentsDB = combine(event, components)

    /**
     * Both arguments are passed on as received, with no filtering or reordering of the components.
     */
    fun combine(event: EventDB, components: List<ComponentDB>): EventWithComponentsDB {
        return EventWithComponentsDB(event, components)
    }
}
