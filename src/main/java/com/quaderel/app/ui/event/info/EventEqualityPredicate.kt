/*
 * Decides whether two event-with-components values count as the same. They match only when their
 * event ids and update timestamps match, so a change in components alone is treated as no change.
 */
package com.quaderel.app.ui.event.info

import com.quaderel.domain.event.model.EventWithComponentsDomainModel
import io.reactivex.functions.BiPredicate

class EventEqualityPredicate :
    BiPredicate<EventWithComponentsDomainModel, EventWithComponentsDomainModel> {
    override fun test(
        event1: EventWithComponentsDomainModel,
        event2: EventWithComponentsDomainModel
    ): Boolean {
        return (event1.event.id == event2.event.id)
            && (event1.event.updatedAt == event2.event.updatedAt)
    }

    companion object {
        /**
         * A single shared instance; the predicate holds no state.
         */
        val instance = EventEqualityPredicate()
    }
}
