/*
 * Pairs REST fetches with Room DAOs for agenda session ratings. The load methods fetch from the
 * server, write the response into a DAO and emit true. The read methods query those DAOs and map
 * rows to domain models, so they reflect server data only after a matching load has succeeded.
 */
package com.quaderel.data.storage.agenda

import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.session.AgendaSessionRatingDao
import com.quaderel.data.database.session.AgendaSessionRatingResponseDao
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.agenda.rating.body.LoadMyAgendaSessionRatingDomainBody
import com.quaderel.domain.repository.storage.AgendaSessionRatingRepository

class AgendaSessionRatingStorage(
    private val _roomDB: RoomDB,
    private val _restDataRepository: RestDataRepository,
    private val _agendaSessionRatingDao: AgendaSessionRatingDao,
    private val _agendaSessionRatingResponseDao: AgendaSessionRatingResponseDao
) : AgendaSessionRatingRepository {

    /**
     * The server response is stored, not returned; a failed request skips the insert and reaches
     * the subscriber as an error.
     */
    override fun loadMyRatingForSession(domainBody: LoadMyAgendaSessionRatingDomainBody) =
        _restDataRepository.loadMyAgendaSessionRating(domainBody)
            .doOnSuccess { _agendaSessionRatingResponseDao.insertResponses(it) }
            .map { true }

    /**
     * Reads the responses cached by loadMyRatingForSession and maps each emission to domain
     * models.
     */
    override fun getRatingResponses(agendaSessionId: Int) =
        _agendaSessionRatingResponseDao.getResponses(agendaSessionId)
            .map(DataModelMapper::toDomainAgendaSessionRatingResponses)

    /**
     * The rating is stored and true is emitted; read it back through observeSessionRatingFromDB.
     */
    override fun loadRatingForSession(eventId: Int, agendaComponentId: Int, sessionId: Int) =
        _restDataRepository.getRatingForSession(eventId, agendaComponentId, sessionId)
            .doOnSuccess { _agendaSessionRatingDao.insertSessionRating(it) }
            .map { true }

    /**
     * Each change to the stored rating is mapped to a domain model.
     */
    override fun observeSessionRatingFromDB(sessionId: Int) =
        _agendaSessionRatingDao.observeSessionRating(sessionId)
            .map(DataModelMapper::toDomainSessionRating)
}
