/*
 * Loads and sends the user's unavailability for an event, and replaces the stored list with
 * whatever the server answers. Both paths read the stored event days first and pass them, with the
 * timezone, to the server call. observeUnavailability reads the days joined with their stored
 * unavailability.
 */
package com.quaderel.data.storage.events

import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.dao.component.EventDayDao
import com.quaderel.data.database.dao.event.UnavailabilityDao
import com.quaderel.data.database.model.event.UnavailabilityDB
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.repository.storage.StorageRepository
import com.quaderel.domain.repository.storage.UnavailabilityRepository
import com.quaderel.domain.unavailability.body.SendUnavailabilityDomainBody
import com.quaderel.domain.unavailability.model.DayWithUnavailabilityDomainModel
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The user's unavailable times in an event. The server's times are placed on the stored event
 * days in the current event's timezone, so the days must be loaded first.
 */
class UnavailabilityStorage(
    private val _roomDB: RoomDB,
    private val _restDataRepository: RestDataRepository,
    private val _eventDayDao: EventDayDao,
    private val _unavailabilityDao: UnavailabilityDao,
    private val _storageRepository: StorageRepository
) : UnavailabilityRepository {

    override fun observeUnavailability(domainBody: EventIdDomainBody): Observable<List<DayWithUnavailabilityDomainModel>> =
        _eventDayDao.getEventDaysWithUnavailabilities(domainBody.eventId)
            .map { DataModelMapper.toDomainDaysWithUnavailability(it) }

    /**
     * The days are read first because the server call takes them. With no stored days, an empty
     * list is passed on.
     */
    override fun loadUnavailability(domainBody: EventIdDomainBody): Single<Boolean> =
        _eventDayDao.getEventDays(domainBody.eventId)
            .flatMap { days ->
                _restDataRepository.getUnavailability(domainBody.eventId, days, currentTimezone())
            }
            .doOnSuccess { replaceUnavailability(domainBody.eventId, it) }
            .map { true }

    /**
     * The server answers with the whole new list, which replaces the stored one.
     */
    override fun sendUnavailability(domainBody: SendUnavailabilityDomainBody): Single<Boolean> =
        _eventDayDao.getEventDays(domainBody.eventId)
            .flatMap { days ->
                _restDataRepository.sendUnavailability(domainBody, days, currentTimezone())
            }
            .doOnSuccess { replaceUnavailability(domainBody.eventId, it) }
            .map { true }

    /**
     * A null timezone throws NullPointerException here. Both callers reach this inside flatMap, so
     * the throw becomes an error of their Single before any request is made.
     */
    private fun currentTimezone(): String = _storageRepository.getCurrentEventTimezone()!!

    private fun replaceUnavailability(eventId: Int, unavailability: List<UnavailabilityDB>) {
        _roomDB.runInTransaction {
            // All of the event's stored rows go before the new ones are written, in one
            // transaction, so an empty answer clears the event's unavailability.
            _unavailabilityDao.deleteByEventId(eventId)
            _unavailabilityDao.upsertAll(unavailability)
        }
    }
}
