/*
 * Converts a list of agenda session responses into one AgendaSessionInsertModel by handing the
 * whole list to the injected RestResponseMapper and returning its result unchanged. The class
 * keeps no state beyond that mapper.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.session.AgendaSessionInsertModel
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.agenda.AgendaSessionResponse

class ToAgendaSessionsInsertModelFunction(
    private val mapper: RestResponseMapper
) : (List<AgendaSessionResponse>) -> AgendaSessionInsertModel {

    override fun invoke(agendaSessionsResponse: List<AgendaSessionResponse>): AgendaSessionInsertModel =
        map(agendaSessionsResponse)

    fun map(agendaSessionsResponse: List<AgendaSessionResponse>): AgendaSessionInsertModel =
        mapper.toAgendaSessionsInsertModel(agendaSessionsResponse)
}
