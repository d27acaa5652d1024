/*
 * Presents the bound mapper's toEventDomainList as a function from one EventListResponse to a list
 * of EventDomainModel, so a whole list response can be mapped by passing this object as a plain
 * Kotlin function.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.event.EventListResponse
import com.quaderel.domain.event.model.EventDomainModel
import kotlin.jvm.internal.FunctionReference

/** @suppress */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal class ToEventDomainListAltRef(private val receiver: RestResponseMapper) :
    (EventListResponse) -> List<EventDomainModel>,
    FunctionReference(
        1,
        receiver,
        RestResponseMapper::class.java,
        "toEventDomainList",
        "toEventDomainList(Lcom/quaderel/data/rest/model/event/EventListResponse;)Ljava/util/List;",
        0
    ) {
    /**
     * Hands the response to toEventDomainList and returns that list as it is.
     */
    override fun invoke(p1: EventListResponse): List<EventDomainModel> {
        return (receiver as RestResponseMapper).toEventDomainList(p1)
    }
}
