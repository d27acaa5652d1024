/*
 * Syncs the user's events, and each event's components, days and user tags, from the server into
 * the database, and reads them back as domain models. Each load method writes inside a transaction
 * before its result reaches the subscriber. Most of them drop stored rows the server no longer
 * lists, through DBHelper.getLocalNotMatchingIds. The getLocal and observe methods read only the
 * database, so they return what the last load stored. deleteEvents removes events together with
 * their components and also serves as the local step of leaveEvent.
 */
package com.quaderel.data.storage.events

import com.quaderel.data.database.DBHelper
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.component.ComponentDao
import com.quaderel.data.database.component.EventDao
import com.quaderel.data.database.dao.component.EventDayDao
import com.quaderel.data.database.dao.user.UserTagDao
import com.quaderel.data.database.model.event.EventWithComponentsDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.component.body.ComponentIdDomainBody
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.DeleteEventsDomainBody
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.event.model.EventWithComponentsDomainModel
import com.quaderel.domain.event.model.InsertEventWithComponentsDomainBody
import com.quaderel.domain.event.model.LoadEventDomainBody
import com.quaderel.domain.repository.storage.EventsRepository
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.tag.body.LoadEventUserTagsDomainBody
import com.quaderel.domain.tag.body.ObserveUserTagsDomainBody
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The user's events and their components: fetched from the server, kept in the database and
 * observed from there.
 */
class EventsStorage(
    private val _roomDB: RoomDB,
    private val _eventDao: EventDao,
    private val _componentDao: ComponentDao,
    private val _userTagDao: UserTagDao,
    private val _eventDayDao: EventDayDao,
    private val _restDataRepository: RestDataRepository
) : EventsRepository {

    override fun getMyEvents(): Single<List<EventDomainModel>> =
        _eventDao.observeAllEventsSingle()
            .map(EventsFunction1Adapter(ToDomainEventListReference(DataModelMapper)))

    override fun observeMyEvents(): Observable<List<EventDomainModel>> =
        _eventDao.observeAllEvents()
            .map(EventsFunction1Adapter(ToDomainEventListReference2(DataModelMapper)))

    /**
     * Stores the events the user attends and gives their ids.
     */
    override fun loadMyEvents(): Single<List<Int>> =
        _restDataRepository.getMyEvents()
            .doOnSuccess { events -> _eventDao.insertEventList(events) }
            .map { events -> events.map { it.id } }

    /**
     * Days the server no longer lists are dropped with their unavailability.
     */
    override fun loadEventDays(domainBody: EventIdDomainBody): Single<Boolean> =
        _restDataRepository.getEventDays(domainBody.eventId)
            .doOnSuccess { days ->
                _roomDB.runInTransaction {
                    // Example: stored days 4, 5, 6 and server days 5, 6, 7. Day 4 is deleted, then
                    // 5, 6 and 7 are upserted. An empty list skips the delete call.
                    val idsToDelete = DBHelper.getLocalNotMatchingIds(
                        _eventDayDao.getEventDayIds(domainBody.eventId), days.map { it.id }
                    )
                    if (idsToDelete.isNotEmpty()) {
                        _eventDayDao.deleteByIds(idsToDelete)
                    }
                    _eventDayDao.upsertAll(days)
                }
            }
            .map(AcceptAll)

    /**
     * The local copy of the event goes only when the server confirms.
     */
    override fun leaveEvent(domainBody: EventIdDomainBody): Single<Boolean> =
        _restDataRepository.leaveEvent(listOf(domainBody.eventId))
            .map(AllSucceeded)
            .doOnSuccess { left ->
                if (left) deleteEvents(DeleteEventsDomainBody(listOf(domainBody.eventId)))
            }

    /**
     * The event and its components are fetched together and stored in one transaction;
     * components the server no longer lists are dropped.
     */
    override fun loadEventWithComponents(domainBody: LoadEventDomainBody): Single<EventWithComponentsDomainModel> =
        Single.zip(
            _restDataRepository.getEvent(domainBody.eventId),
            _restDataRepository.getComponents(domainBody.eventId),
            CombineEventWithComponents
        )
            .doOnSuccess { storeEventWithComponents(it) }
            .map(EventsFunction1Adapter(ToEventWithComponentsDomainModelReference(DataModelMapper)))

    /**
     * Emits only what is stored; loadEventWithComponents or upsertEventWithComponents must have
     * written the event first.
     */
    override fun observeEventWithComponents(domainBody: EventIdDomainBody): Observable<EventWithComponentsDomainModel> =
        _eventDao.observeEventWithComponents(domainBody.eventId)
            .map(EventsFunction1Adapter(ToEventWithComponentsDomainModelReference2(DataModelMapper)))

    /**
     * Runs synchronously on the caller's thread. The domain event and components are converted to
     * database rows and stored with the same pruning as a server load, so components of the event
     * that are missing from domainBody are deleted.
     */
    override fun upsertEventWithComponents(domainBody: InsertEventWithComponentsDomainBody) {
        storeEventWithComponents(
            EventWithComponentsDB(
                DataModelMapper.toEventDB(domainBody.event),
                domainBody.components.map { DataModelMapper.toComponentDB(it) }
            )
        )
    }

    /**
     * Components are deleted event by event before the events themselves, all in one transaction,
     * so no event is left half removed. With an empty id list, only an empty event delete runs.
     */
    override fun deleteEvents(domainBody: DeleteEventsDomainBody) {
        _roomDB.runInTransaction {
            domainBody.eventIds.forEach { eventId ->
                _componentDao.deleteByIds(_componentDao.getComponentIdsByEventId(eventId))
            }
            _eventDao.deleteEventsByIds(domainBody.eventIds)
        }
    }

    /**
     * Tags the server no longer offers for the event are dropped.
     */
    override fun loadUserTags(domainBody: LoadEventUserTagsDomainBody): Single<List<ProfileTagDomainModel>> =
        _restDataRepository.getEventUserTags(domainBody.eventId)
            .doOnSuccess { tags ->
                _roomDB.runInTransaction {
                    // Same pruning as loadEventDays, keyed by userTagId.
                    val idsToDelete = DBHelper.getLocalNotMatchingIds(
                        _userTagDao.getEventUserTagIds(domainBody.eventId), tags.map { it.userTagId }
                    )
                    if (idsToDelete.isNotEmpty()) {
                        _userTagDao.deleteUserTagsByIds(idsToDelete)
                    }
                    // The Single returns the server's tags as received, not a re-read of the
                    // stored ones.
                    _userTagDao.save(tags)
                }
            }
            .map { DataModelMapper.toDomainUserTags(it) }

    override fun observeUserTags(domainBody: ObserveUserTagsDomainBody): Observable<List<ProfileTagDomainModel>> =
        _userTagDao.getEventUserTags(domainBody.eventId)
            .map { DataModelMapper.toDomainUserTags(it) }

    override fun getLocalEventWithComponents(domainBody: EventIdDomainBody): Single<Optional<EventWithComponentsDomainModel>> =
        _eventDao.observeEventsWithComponents(domainBody.eventId)
            .map(ToOptionalEvents)

    override fun getLocalComponent(domainBody: ComponentIdDomainBody): Single<Optional<ComponentDomainModel>> =
        _componentDao.observeComponentById(domainBody.componentId)
            .map(ToOptionalComponents)

    /**
     * firstOrError takes only the first emission. If the stream completes without emitting, the
     * Single fails with NoSuchElementException.
     */
    override fun getLocalAgendaComponents(eventId: Int): Single<List<ComponentDomainModel>> =
        _componentDao.observeAgendaComponents(eventId).firstOrError()
            .map(EventsFunction1Adapter(ToDomainComponentsReference(DataModelMapper)))

    override fun getLocalPartnerComponents(domainBody: EventIdDomainBody): Single<List<ComponentDomainModel>> =
        _componentDao.observePartnerComponents(domainBody.eventId)
            .map(EventsFunction1Adapter(ToDomainComponentsReference2(DataModelMapper)))

    override fun getLocalAttendeeComponents(domainBody: EventIdDomainBody): Single<List<ComponentDomainModel>> =
        _componentDao.observeAttendeesComponents(domainBody.eventId)
            .map(EventsFunction1Adapter(ToDomainComponentsReference3(DataModelMapper)))

    override fun getLocalResourceComponents(domainBody: EventIdDomainBody): Single<List<ComponentDomainModel>> =
        _componentDao.observeWwwResourcesComponents(domainBody.eventId)
            .map(EventsFunction1Adapter(ToDomainComponentsReference4(DataModelMapper)))

    override fun getAllLocalEventIds(): Single<List<Int>> = _eventDao.observeEventIds()

    private fun storeEventWithComponents(eventWithComponents: EventWithComponentsDB) {
        // !! throws before the transaction opens, so a missing event writes nothing.
        val event = eventWithComponents.event!!
        _roomDB.runInTransaction {
            _eventDao.insertEvent(event)
            // The event is inserted first. Then stored components of this event id that the new
            // list lacks are deleted, and the new list is inserted; insertAllInTransaction nests
            // inside this transaction.
            val idsToDelete = DBHelper.getLocalNotMatchingIds(
                _componentDao.getComponentIdsByEventId(event.id),
                eventWithComponents.components.map { it.componentId }
            )
            if (idsToDelete.isNotEmpty()) {
                _componentDao.deleteByIds(idsToDelete)
            }
            _componentDao.insertAllInTransaction(eventWithComponents.components)
        }
    }
}
