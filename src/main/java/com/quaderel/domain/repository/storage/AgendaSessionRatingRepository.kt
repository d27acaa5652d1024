/*
 * Declares session rating access: two Single<Boolean> loads, a list of rating responses per
 * session, and an Observable average rating read from the database.
 */
package com.quaderel.domain.repository.storage

import com.quaderel.domain.agenda.rating.AgendaSessionAverageRatingDomainModel
import com.quaderel.domain.agenda.rating.AgendaSessionRatingResponseDomainModel
import com.quaderel.domain.agenda.rating.body.LoadMyAgendaSessionRatingDomainBody
import io.reactivex.Observable
import io.reactivex.Single

interface AgendaSessionRatingRepository {

    fun loadMyRatingForSession(domainBody: LoadMyAgendaSessionRatingDomainBody): Single<Boolean>

    fun getRatingResponses(agendaSessionId: Int): Single<List<AgendaSessionRatingResponseDomainModel>>

    /**
     * Needs the event and agenda component ids besides sessionId, while the database stream below
     * takes sessionId alone.
     */
    fun loadRatingForSession(eventId: Int, agendaComponentId: Int, sessionId: Int): Single<Boolean>

    fun observeSessionRatingFromDB(sessionId: Int): Observable<AgendaSessionAverageRatingDomainModel>
}
