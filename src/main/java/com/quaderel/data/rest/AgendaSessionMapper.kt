/*
 * Converts one agenda session response into its insert model as an RxJava Function, so it can sit
 * in a map step; the work is done by the shared RestResponseMapper.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.session.AgendaSessionInsertModel
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.agenda.AgendaSessionResponse
import io.reactivex.functions.Function

class AgendaSessionMapper : Function<AgendaSessionResponse, AgendaSessionInsertModel> {

    companion object {
        val instance = AgendaSessionMapper()
    }

    fun mapAgendaSession(it: AgendaSessionResponse) : AgendaSessionInsertModel {
        // The response is wrapped in a one-element list because the converter takes a list.
        return RestResponseMapper.instance.toAgendaSessionsInsertModel(listOf(it))
    }

    override fun apply(it: AgendaSessionResponse) = mapAgendaSession(it)

}
