/*
 * Converts one session rating response into its database model as an RxJava Function, adding the
 * event id fixed at construction, through the shared RestResponseMapper.
 */
package com.quaderel.data.rest

import com.quaderel.data.database.model.session.SessionRatingDB
import com.quaderel.data.mapper.RestResponseMapper
import com.quaderel.data.rest.model.agenda.SessionRatingResponse
import io.reactivex.functions.Function

class SessionRatingMapper(private val eventId: Int) : Function<SessionRatingResponse, SessionRatingDB> {

    fun mapSessionRating(it: SessionRatingResponse) : SessionRatingDB {
        return RestResponseMapper.instance.toSessionRatingDB(it, eventId)
    }

    override fun apply(it: SessionRatingResponse) = mapSessionRating(it)

}
