/*
 * Declares the agenda contract. It has one Single call that takes a load body and yields a
 * Boolean, and two Observable streams: one of agenda components and one of sessions grouped by
 * day.
 */
package com.quaderel.domain.repository.storage

import com.quaderel.domain.agenda.generalschedule.body.LoadAgendaComponentDomainBody
import com.quaderel.domain.agenda.generalschedule.body.ObserveAgendaComponentsDomainBody
import com.quaderel.domain.agenda.generalschedule.body.ObserveAgendaSessionsDomainBody
import com.quaderel.domain.agenda.generalschedule.model.DayWithAgendaSessionsDomainModel
import com.quaderel.domain.component.model.ComponentDomainModel
import io.reactivex.Observable
import io.reactivex.Single

interface GeneralScheduleRepository {

    fun loadAgendaSessions(domainBody: LoadAgendaComponentDomainBody): Single<Boolean>

    fun observeAgendaComponents(domainBody: ObserveAgendaComponentsDomainBody)
            : Observable<List<ComponentDomainModel>>

    /**
     * Each emission is a whole list of day models, not a single session change.
     */
    fun observeAgendaSessions(domainBody: ObserveAgendaSessionsDomainBody)
            : Observable<List<DayWithAgendaSessionsDomainModel>>

}
