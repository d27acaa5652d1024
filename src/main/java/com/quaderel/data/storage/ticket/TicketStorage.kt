/*
 * Implements TicketRepository by syncing the user's ticket reservations from RestDataRepository
 * into Room and exposing them as domain models. loadUserTickets fetches the remote reservations,
 * removes the local rows that DBHelper reports for the local and remote id lists, and upserts the
 * rest, all in one Room transaction. The observe methods map each emission of a DAO stream through
 * DataModelMapper, and the event stream also reads the current event id from StorageRepository.
 * The search zips one snapshot of each reservation table and passes both lists with the phrase to
 * the mapper.
 */
package com.quaderel.data.storage.ticket

import com.quaderel.data.database.DBHelper
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.component.EventDao
import com.quaderel.data.database.dao.ticket.AgendaSessionTicketReservationDao
import com.quaderel.data.database.dao.ticket.EventTicketReservationDao
import com.quaderel.data.database.model.event.EventDB
import com.quaderel.data.database.model.ticket.AgendaSessionTicketReservationDB
import com.quaderel.data.database.model.ticket.EventTicketReservationDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.repository.storage.TicketRepository
import com.quaderel.domain.tickets.body.SearchTicketReservationsDomainBody
import com.quaderel.domain.tickets.body.TicketReservationsSearchResultsDomainBody
import com.quaderel.domain.tickets.model.AgendaSessionTicketReservationDomainModel
import com.quaderel.domain.tickets.model.EventWithAllTicketsDomainModel

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

class TicketStorage(
    private val _roomDB: RoomDB,
    private val _storageRepository: StorageRepository,
    private val _eventDao: EventDao,
    private val _eventTicketReservationDao: EventTicketReservationDao,
    private val _agendaSessionTicketReservationDao: AgendaSessionTicketReservationDao,
    private val _restDataRepository: RestDataRepository
) : TicketRepository {

   override fun loadUserTickets(): Single<Boolean> =
        _restDataRepository.getUserTicketReservations()
            .doOnSuccess {
                // Deletes and upserts share one transaction so they commit together, and neither
                // table is left half-synced if a step throws.
                _roomDB.runInTransaction(Runnable {
                   // Agenda Sessions
                   run {
                        val localIds =
                            _agendaSessionTicketReservationDao.getAllIds()

                        val ids = mutableListOf<Int>()
                        it.agendaSessionTicketReservations.forEach { ids.add(it.id) }
                        // The ids DBHelper returns are passed straight to deleteByIds, so they are
                        // the local rows dropped before the upsert.
                        val deleted = DBHelper.getLocalNotMatchingIds(
                            localIds,
                            ids
                        )
                        // An empty result skips the delete call entirely.
                        if (deleted.isNotEmpty()) {
                            _agendaSessionTicketReservationDao.deleteByIds(deleted)
                        }
                    }
                    // Event Tickets
                    run {
                        val localIds =
                            _eventTicketReservationDao.getAllIds()
                        val ids = mutableListOf<Int>()
                        it.eventTicketReservations.forEach { ids.add(it.id) }
                        val deleted = DBHelper.getLocalNotMatchingIds(
                            localIds,
                            ids
                        )
                        if (deleted.isNotEmpty()) {
                            _eventTicketReservationDao.deleteByIds(deleted)
                        }
                    }
                    // Upserts run only after both prune blocks, inside the same transaction.
                    _agendaSessionTicketReservationDao.upsertAll(it.agendaSessionTicketReservations)
                    _eventTicketReservationDao.upsertAll(it.eventTicketReservations)
                })
            }
            .map { true }

    /**
     * Only the event-ticket table drives this stream. Agenda-session reservations are read
     * synchronously with getAll on each emission, so a change to that table alone emits nothing
     * here.
     */
    override fun observeEventTicketReservations(): Observable<List<EventWithAllTicketsDomainModel>> =
        _eventTicketReservationDao.observeAll().map { eventTicketReservations ->
            val eventId = _storageRepository.getCurrentEventId()
            // With no current event, every reservation is mapped without an event id argument.
            if (eventId == null) {
                DataModelMapper.toDomainEventsWithAllTickets(
                    eventTicketReservations,
                    _agendaSessionTicketReservationDao.getAll()
                )
            } else {
                val eventDB: List<EventDB> = _eventDao.getEventsById(eventId)
                val agendaSessionTicketReservationDB =
                    _agendaSessionTicketReservationDao.getAll()
                // If no row matches the current event id, the else branch still passes eventId to
                // the mapper.
                if (eventDB.isNullOrEmpty().not()) {
                    val existsThisEvent = eventTicketReservations
                        .any { it.event?.id == eventDB.first().id }
                    val existsThisEventReservation =
                        agendaSessionTicketReservationDB.any {
                            (it.eventDisplay?.id == eventDB.first().id)
                        }
                    // The current event has neither an event ticket nor a session reservation. A
                    // placeholder with no ticket and no sessions is inserted at index 0. Example:
                    // reservations exist for events 5 and 7 and the current event is 9, so the
                    // result is [9 placeholder, then the mapped 5 and 7 entries].
                    if (!existsThisEvent && !existsThisEventReservation) {
                        val eventDB1 = mutableListOf<EventWithAllTicketsDomainModel>()
                        // Unlike the other branches, this mapping gets no eventId.
                        eventDB1.addAll((DataModelMapper.toDomainEventsWithAllTickets(
                            eventTicketReservations,
                            _agendaSessionTicketReservationDao.getAll()
                        ).toMutableList()))
                        eventDB1.add(
                            0, EventWithAllTicketsDomainModel(
                                eventDisplayData = DataModelMapper.toDomainEventDisplayData(
                                    eventDB.first(),
                                    1
                                ),
                                eventTicket = null,
                                ticketSessions = emptyList()
                            )
                        )
                        eventDB1
                    } else {
                        // The current event has at least one reservation of either kind, so the
                        // mapper also receives eventId.
                        DataModelMapper.toDomainEventsWithAllTickets(
                            eventTicketReservations,
                            _agendaSessionTicketReservationDao.getAll(),
                            eventId
                        )
                    }
                } else {
                    DataModelMapper.toDomainEventsWithAllTickets(
                        eventTicketReservations,
                        _agendaSessionTicketReservationDao.getAll(),
                        eventId
                    )
                }
            }
        }

    /**
     * Each emission of the session table is mapped as a whole list. The adapter is needed because
     * map takes an RxJava Function, not a Kotlin function reference.
     */
    override fun observeAgendaSessionTicketReservations():
            Observable<List<AgendaSessionTicketReservationDomainModel>> =
        _agendaSessionTicketReservationDao.observeAll()
            .map(Function1Adapter(DataModelMapper::toDomainAgendaSessionTicketReservations))

    /**
     * Single.zip waits for one value from each DAO source and combines them once, so the result is
     * a snapshot rather than a live stream. An error from either source fails the whole Single.
     */
    override fun searchTicketReservationsByPhrase(domainBody: SearchTicketReservationsDomainBody):
            Single<TicketReservationsSearchResultsDomainBody> =
        Single.zip(
            _eventTicketReservationDao.observeAllObservable(),
            _agendaSessionTicketReservationDao.observeAllAsync(),

            BiFunction<List<EventTicketReservationDB>, List<AgendaSessionTicketReservationDB>, TicketReservationsSearchResultsDomainBody> { t1, t2 ->
                DataModelMapper.toDomainTicketReservationsSearchResults(
                    domainBody.searchPhrase,
                    t1,
                    t2
                )
            }
        )
}
