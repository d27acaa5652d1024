/*
 * Speakers are fetched from the REST repository and written through SpeakerDao. They are then read
 * back from the database and mapped to domain models by DataModelMapper. The load methods emit
 * true only after the server call and every database write have completed. If the server call
 * fails, nothing is written and the error passes on. The observe and search methods never call the
 * server, so they show only what an earlier load stored.
 */
package com.quaderel.data.storage.speakers

import com.quaderel.data.database.DBHelper
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.dao.speaker.SpeakerDao
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.repository.storage.SpeakersRepository
import com.quaderel.domain.speakers.SpeakerDomainModel
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The speakers of an event's speaker components: fetched from the server, kept in the database and
 * observed from there. Speaker ids are stored as text.
 */
class SpeakersStorage(
    private val _roomDB: RoomDB,
    private val _speakerDao: SpeakerDao,
    private val _restDataRepository: RestDataRepository
) : SpeakersRepository {

    /**
     * The speaker and its details are inserted as the server returned them. Other speakers of the
     * component are not touched.
     */
    override fun loadSpeaker(eventId: Int, speakerId: Int): Single<Boolean> =
        _restDataRepository.getSpeaker(eventId, speakerId)
            .doOnSuccess { _speakerDao.insertSpeakerWithDetails(it) }
            .map { true }

    /**
     * Speakers the server no longer lists for the component are dropped.
     */
    override fun loadSpeakers(eventId: Int, componentId: Int): Single<Boolean> =
        _restDataRepository.getSpeakers(eventId, componentId)
            .doOnSuccess { speakers ->
                _roomDB.runInTransaction {
                    // The stored ids of the component are compared with the server's ids. The ids
                    // this returns are the ones deleted below. The whole block runs inside one
                    // Room transaction, so if a write throws, none of its changes are kept and the
                    // Single fails.
                    val idsToDelete = DBHelper.getLocalNotMatchingStringIds(
                        _speakerDao.getSpeakerIdsByComponent(componentId),
                        speakers.map { it.speaker.speakerId }
                    )
                    // Skips the delete call when the comparison finds nothing to remove.
                    if (idsToDelete.isNotEmpty()) {
                        // The delete runs before the inserts, so only the ids returned above are
                        // removed. The fresh rows written next are not touched by it.
                        _speakerDao.deleteSpeakers(idsToDelete)
                    }
                    // Each speaker is inserted together with its details. An empty server list
                    // leaves only the deletions.
                    speakers.forEach { _speakerDao.insertSpeakerWithDetails(it) }
                }
            }
            .map { true }

    /**
     * Emits again each time the DAO's stream emits, with the whole list for the component mapped
     * to domain speakers with their details.
     */
    override fun observeSpeakers(componentId: Int): Observable<List<SpeakerDomainModel>> =
        _speakerDao.observeSpeakersByComponent(componentId)
            .map(Function1Adapter(DataModelMapper::toDomainSpeakersWithDetails))

    /**
     * The id is turned into text because speaker ids are stored as text.
     */
    override fun observeSpeaker(speakerId: Int): Observable<SpeakerDomainModel> =
        _speakerDao.observeSpeakerWithDetails(speakerId.toString())
            .map(Function1Adapter(DataModelMapper::toDomainSpeakerWithDetails))

    /**
     * The DAO result is turned into an Observable to fit the return type. It is mapped without
     * details, unlike observeSpeakers.
     */
    override fun observeSpeakersOfSession(agendaSessionId: Int): Observable<List<SpeakerDomainModel>> =
        _speakerDao.getSessionSpeakers(agendaSessionId).toObservable()
            .map(Function1Adapter(DataModelMapper::toDomainSpeakers))

    /**
     * The DAO takes the phrase first and the component second, the reverse of this method's
     * parameters. Results are mapped without details.
     */
    override fun searchSpeakers(componentId: Int, phrase: String): Single<List<SpeakerDomainModel>> =
        _speakerDao.searchSpeakers(phrase, componentId)
            .map(Function1Adapter(DataModelMapper::toDomainSpeakers))

    /**
     * Emits true when at least one speaker of the component is stored, and false when none is.
     */
    override fun isComponentDataLoaded(domainBody: CheckIfComponentDataIsLoadedDomainBody): Single<Boolean> =
        _speakerDao.getSpeakersByComponent(domainBody.component.id)
            .map { it.isNotEmpty() }
}
