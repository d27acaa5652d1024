/*
 * Fetches attendee pages for an event, an agenda session or a component and stores them in Room,
 * while the observe methods stream the stored lists. Each load method passes store a clear step
 * and a join step for its own owner. store runs both in one transaction with the page's users.
 * Readers observe the DAO, so a stored page reaches them through the observe methods, while the
 * load's own result only carries the page data.
 */
package com.quaderel.data.storage.attendee

import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.dao2.AttendeeDao
import com.quaderel.data.database.dao2.UserDao
import com.quaderel.data.database.model.user.PagedUsersDB
import com.quaderel.data.database.model.user.User
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.attendees.body.LoadAttendeesFromAgendaSessionDomainBody
import com.quaderel.domain.attendees.body.LoadAttendeesFromComponentDomainBody
import com.quaderel.domain.attendees.body.LoadAttendeesFromEventDomainBody
import com.quaderel.domain.attendees.body.ObserveAttendeesFromAgendaSessionDomainBody
import com.quaderel.domain.attendees.body.ObserveAttendeesFromComponentDomainBody
import com.quaderel.domain.attendees.body.ObserveAttendeesFromEventDomainBody
import com.quaderel.domain.attendees.model.PagedUsersDomainModel
import com.quaderel.domain.repository.storage.AttendeeRepository
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.user.PersonListItem
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Attendee lists of an event, an agenda session or a component, fetched page by page: the first
 * page (no last user) replaces the stored list, the next ones are added to it.
 */
class AttendeeStorage(
    private val _roomDB: RoomDB,
    private val _attendeeDao: AttendeeDao,
    private val _userDao: UserDao,
    private val _restDataRepository: RestDataRepository,
    private val _storageRepository: StorageRepository
) : AttendeeRepository {

    /**
     * A null lastUserId marks the first page; a later page passes the id of the last user already
     * loaded, and its users are added to the stored list.
     */
    override fun loadAttendeesFromEvent(domainBody: LoadAttendeesFromEventDomainBody): Single<PagedUsersDomainModel> =
        _restDataRepository.loadAttendeesFromEvent(domainBody)
            .doOnSuccess { page ->
                store(page, domainBody.lastUserId == null,
                    { _attendeeDao.deleteAttendeesFromEvent(domainBody.eventId) },
                    { _attendeeDao.insertAttendeesForEvent(domainBody.eventId, it) })
            }
            .map { DataModelMapper.toPagedUsersDomainModel(it) }

    /**
     * Same paging as loadAttendeesFromEvent, with the agenda session as owner.
     */
    override fun loadAttendeesFromAgendaSession(domainBody: LoadAttendeesFromAgendaSessionDomainBody): Single<PagedUsersDomainModel> =
        _restDataRepository.loadAttendeesFromAgendaSession(domainBody)
            .doOnSuccess { page ->
                store(page, domainBody.lastUserId == null,
                    { _attendeeDao.deleteAttendeesFromAgendaSession(domainBody.agendaSessionId) },
                    { _attendeeDao.insertAttendeesForAgendaSession(domainBody.agendaSessionId, it) })
            }
            .map { DataModelMapper.toPagedUsersDomainModel(it) }

    /**
     * Same paging as loadAttendeesFromEvent, with the component as owner.
     */
    override fun loadAttendeesFromComponent(domainBody: LoadAttendeesFromComponentDomainBody): Single<PagedUsersDomainModel> =
        _restDataRepository.loadAttendeesFromComponent(domainBody)
            .doOnSuccess { page ->
                store(page, domainBody.lastUserId == null,
                    { _attendeeDao.deleteAttendeesFromComponent(domainBody.componentId) },
                    { _attendeeDao.insertAttendeesForComponent(domainBody.componentId, it) })
            }
            .map { DataModelMapper.toPagedUsersDomainModel(it) }

    /**
     * Emits again each time store writes this event's attendees.
     */
    override fun observeAttendeesFromEvent(domainBody: ObserveAttendeesFromEventDomainBody): Observable<List<PersonListItem>> =
        _attendeeDao.observeAttendeesFromEvent(domainBody.eventId).map { toPersons(it) }

    override fun observeAttendeesFromAgendaSession(domainBody: ObserveAttendeesFromAgendaSessionDomainBody): Observable<List<PersonListItem>> =
        _attendeeDao.observeAttendeesFromAgendaSession(domainBody.agendaSessionId).map { toPersons(it) }

    override fun observeAttendeesFromComponent(domainBody: ObserveAttendeesFromComponentDomainBody): Observable<List<PersonListItem>> =
        _attendeeDao.observeAttendeesFromComponent(domainBody.componentId).map { toPersons(it) }

    /**
     * Wraps every mapped user as a PersonListItem.Person.
     */
    private fun toPersons(users: List<User>): List<PersonListItem> =
        DataModelMapper.toDomainUsers(users).map { PersonListItem.Person(it) }

    /**
     * The clear step, the users and their join rows are written in one transaction, so observers
     * never see a cleared list without its first page.
     */
    private fun store(page: PagedUsersDB, isFirstPage: Boolean, clear: () -> Unit, join: (List<User>) -> Unit) {
        _roomDB.runInTransaction {
            if (isFirstPage) {
                // Runs only for the first page, so a stale list is replaced, not extended.
                clear()
            }
            // Users are upserted before the join rows that link them to the owner.
            _userDao.upsertUsers(page.users)
            // Links this page's users to the owner whose clear step was given; earlier pages'
            // links stay.
            join(page.users)
        }
    }
}
