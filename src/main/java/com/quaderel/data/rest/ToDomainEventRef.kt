package com.quaderel.data.rest

import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.event.EventResponse
import com.quaderel.domain.event.model.EventDomainModel
import kotlin.jvm.internal.FunctionReference

/** @suppress */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ToDomainEventRef(private val receiver: RestResponseMapper) : (EventResponse) -> EventDomainModel, FunctionReference(1, receiver, RestResponseMapper::class.java, "toDomainEvent", "toDomainEvent(Lcom/quaderel/data/rest/model/event/EventResponse;)Lcom/quaderel/domain/event/model/EventDomainModel;", 0) {

    override fun invoke(p1: EventResponse): EventDomainModel = (receiver as RestResponseMapper).toDomainEvent(p1)
}
