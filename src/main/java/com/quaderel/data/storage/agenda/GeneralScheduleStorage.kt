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

    override fun loadAgendaSessions(domainBody: LoadAgendaComponentDomainBody): Single<Boolean> =
        TODO("SessionDao members")

    override fun observeAgendaComponents(domainBody: ObserveAgendaComponentsDomainBody): Observable<List<ComponentDomainModel>> =
        TODO("SessionDao members")

    override fun observeAgendaSessions(domainBody: ObserveAgendaSessionsDomainBody): Observable<List<DayWithAgendaSessionsDomainModel>> =
        TODO("SessionDao members")
}
