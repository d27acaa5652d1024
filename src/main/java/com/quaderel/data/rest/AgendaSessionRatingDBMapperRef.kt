/*
 * Wraps RestResponseMapper's conversion of a list of session rating responses into database rating
 * models as a one-argument function, passing each call straight through.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.agenda.rating.AgendaSessionRatingResponseDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.agenda.rating.AgendaSessionMyRatingResponse

internal class AgendaSessionRatingDBMapperRef(
    private val mapper: RestResponseMapper
) : Function1<@ParameterName(name = "response") List<AgendaSessionMyRatingResponse>, List<AgendaSessionRatingResponseDB>> {
    /**
     * Calling the instance as a function goes through mapToAgendaSessionRatingResponseDB, so both
     * entry points give the same result.
     */
    override fun invoke(response: List<AgendaSessionMyRatingResponse>): List<AgendaSessionRatingResponseDB> {
        return mapToAgendaSessionRatingResponseDB(response)
    }

    fun mapToAgendaSessionRatingResponseDB(response: List<AgendaSessionMyRatingResponse>): List<AgendaSessionRatingResponseDB> {
        return mapper.toAgendaSessionRatingResponseDB(response)
    }
}
