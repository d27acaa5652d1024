/*
 * Loads an agenda component's sessions from the server into Room and exposes Room-backed streams
 * of agenda components and sessions. A load writes through storeAgendaSessions, and that write
 * makes the observing queries emit again. The same store function serves SessionsStorage with a
 * null component id, so that a single-session update leaves the rest of the agenda alone.
 */
package com.quaderel.data.storage.agenda

import android.content.Context
import com.quaderel.data.database.RoomDB
import com.quaderel.data.database.component.ComponentDao
import com.quaderel.data.database.dao.component.EventDayDao
import com.quaderel.data.database.dao.session.SessionAttachmentDao
import com.quaderel.data.database.dao.session.SessionDao
import com.quaderel.data.database.dao.session.SessionTicketDao
import com.quaderel.data.database.dao.speaker.SpeakerDao
import com.quaderel.data.database.session.AbstractSpeakerJoinDao
import com.quaderel.data.database.model.session.AgendaSessionInsertModel
import com.quaderel.data.mapper.DataModelMapper
import com.quaderel.data.rest.RestDataRepository
import com.quaderel.domain.agenda.generalschedule.body.LoadAgendaComponentDomainBody
import com.quaderel.domain.agenda.generalschedule.body.ObserveAgendaComponentsDomainBody
import com.quaderel.domain.agenda.generalschedule.body.ObserveAgendaSessionsDomainBody
import com.quaderel.domain.agenda.generalschedule.model.DayWithAgendaSessionsDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.repository.storage.GeneralScheduleRepository
import com.quaderel.domain.repository.storage.StorageRepository
import io.reactivex.Observable
import io.reactivex.Single

class GeneralScheduleStorage(
    private val context: Context,
    private val roomDB: RoomDB,
    private val storageRepository: StorageRepository,
    private val restDataRepository: RestDataRepository,
    private val componentDao: ComponentDao,
    private val sessionDao: SessionDao,
    private val eventDayDao: EventDayDao,
    private val sessionTicketDao: SessionTicketDao,
    private val sessionSpeakerJoinDao: AbstractSpeakerJoinDao,
    private val speakerDao: SpeakerDao,
    private val sessionAttachmentDao: SessionAttachmentDao
) : GeneralScheduleRepository {

    /**
     * Stores the result as the component's complete agenda, clearing that component's old rows,
     * then emits true. A failed request, or a failed store inside doOnSuccess, reaches the
     * subscriber as an error.
     */
    override fun loadAgendaSessions(domainBody: LoadAgendaComponentDomainBody): Single<Boolean> =
        restDataRepository.getAgendaSessions(domainBody.component.eventId, domainBody.component.id)
            .doOnSuccess { roomDB.storeAgendaSessions(it, domainBody.component.id) }
            .map { true }

    /**
     * Re-maps the whole component list on each emission from the DAO.
     */
    override fun observeAgendaComponents(domainBody: ObserveAgendaComponentsDomainBody): Observable<List<ComponentDomainModel>> =
        componentDao.observeAgendaComponents(domainBody.eventId).map(DataModelMapper::toDomainComponents)

    /** Days in date order, each with its sessions in start-time order. */
    override fun observeAgendaSessions(domainBody: ObserveAgendaSessionsDomainBody): Observable<List<DayWithAgendaSessionsDomainModel>> =
        sessionDao.observeSessionsFromComponent(domainBody.componentId).map { sessions ->
            DataModelMapper.toDomainAgendaSessions(sessions, storageRepository.getCurrentEventTimezone() ?: "UTC").groupBy { it.day }
                .map { (day, daySessions) -> DayWithAgendaSessionsDomainModel(day, daySessions) }
                .sortedBy { it.day.date }
        }
}

/**
 * Stores an agenda load in one transaction. With a component id it is the component's whole
 * agenda: its stored sessions, their tickets and speaker links missing from the load drop out.
 */
internal fun RoomDB.storeAgendaSessions(model: AgendaSessionInsertModel, agendaComponentId: Int?) = runInTransaction {
    // With a null component id, nothing is deleted and the load is merged into existing rows,
    // which is how SessionsStorage.getSession stores a single session.
    if (agendaComponentId != null) {
        // Ticket ids are looked up before the component's sessions are deleted. Tickets and
        // speaker links are removed before the sessions they belong to.
        sessionTicketDao().deleteByIds(sessionTicketDao().findIdsByComponentId(agendaComponentId))
        sessionSpeakerJoinDao().deleteByComponentId(agendaComponentId)
        sessionDao().deleteByComponentId(agendaComponentId)
    }
    // Days that compare equal are written once.
    eventDayDao().upsertAll(model.days.distinct())
    // Speakers that share a speakerId are written once, keeping the first occurrence.
    speakerDao().insertAll(model.speakers.distinctBy { it.speakerId })
    // Because all of this runs in one transaction, Room notifies the observing queries once, after
    // every table has been written.
    sessionDao().upsertAll(model.agendaSessions)
    sessionSpeakerJoinDao().insertOrUpdate(model.speakerSessionJoins)
    sessionAttachmentDao().upsertAll(model.agendaSessionAttachmentDB)
    sessionTicketDao().upsertList(model.agendaSessionTicketDB)
}
