/*
 * Converts a list of zero or one event-with-components rows into an Optional domain model, in the
 * Function shape RxJava uses for mapping.
 */
package com.quaderel.data.storage.events

import com.quaderel.data.database.model.event.EventWithComponentsDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.common.optional.toOptional
import com.quaderel.domain.event.model.EventWithComponentsDomainModel
import io.reactivex.functions.Function

/** Maps a list holding at most one event to an Optional, empty when the list is empty. */
internal object ToOptionalEvents : Function<List<EventWithComponentsDB>, Optional<EventWithComponentsDomainModel>> {
    override fun apply(t: List<EventWithComponentsDB>): Optional<EventWithComponentsDomainModel> = toOptionalEvents(t)

    fun toOptionalEvents(singleEventList: List<EventWithComponentsDB>): Optional<EventWithComponentsDomainModel> {
        // Checking for emptiness first keeps single() from throwing on an empty list and yields
        // Optional(null) instead.
        return if (singleEventList.isEmpty()) {
            Optional(null)
        } else {
            // A list of two or more events makes single() throw IllegalArgumentException rather
            // than pick one.
            val singleEvent = singleEventList.single()
            DataModelMapper.toEventWithComponentsDomainModel(singleEvent).toOptional()
        }
    }
}
