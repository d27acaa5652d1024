/*
 * Binds a RestResponseMapper as a single-argument function that turns one EventResponse into one
 * EventDB, for callers that need a function value rather than the mapper itself.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.event.EventResponse
import kotlin.jvm.internal.FunctionReference

/** @suppress */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ToDBEventRef(private val receiver: RestResponseMapper) : (EventResponse) -> EventDB, FunctionReference(1, receiver, RestResponseMapper::class.java, "toDBEvent", "toDBEvent(Lcom/quaderel/data/rest/model/event/EventResponse;)Lcom/quaderel/data/database/model/event/EventDB;", 0) {

    /**
     * Each call delegates to toDBEvent on the bound mapper and adds no checks of its own.
     */
    override fun invoke(p1: EventResponse): EventDB = (receiver as RestResponseMapper).toDBEvent(p1)
}
