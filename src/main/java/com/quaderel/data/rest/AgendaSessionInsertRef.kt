/*
 * Turns a whole list of agenda session responses into one insert model by passing the list to the
 * given mapper.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.session.AgendaSessionInsertModel
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.agenda.AgendaSessionResponse

internal fun List<AgendaSessionResponse>.toAgendaSessionsInsertModel(mapper: RestResponseMapper): AgendaSessionInsertModel {
    return mapper.toAgendaSessionsInsertModel(this)
}
