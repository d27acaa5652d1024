/*
 * Declares the contract for fetching attendees of an event, an agenda session or a component, with
 * each scope offered in two forms and taking its own request body type. The load methods answer
 * once through a Single with a paged users model. The observe methods return an Observable that
 * can emit a list of person items more than once.
 */
package com.quaderel.domain.repository.storage

import com.quaderel.domain.attendees.body.LoadAttendeesFromAgendaSessionDomainBody
import com.quaderel.domain.attendees.body.LoadAttendeesFromComponentDomainBody
import com.quaderel.domain.attendees.body.LoadAttendeesFromEventDomainBody
import com.quaderel.domain.attendees.body.ObserveAttendeesFromAgendaSessionDomainBody
import com.quaderel.domain.attendees.body.ObserveAttendeesFromComponentDomainBody
import com.quaderel.domain.attendees.body.ObserveAttendeesFromEventDomainBody
import com.quaderel.domain.attendees.model.PagedUsersDomainModel
import com.quaderel.domain.user.PersonListItem
import io.reactivex.Observable
import io.reactivex.Single

interface AttendeeRepository {

    /**
     * Emits a single PagedUsersDomainModel or an error, then completes; a caller that needs later
     * changes uses observeAttendeesFromEvent instead.
     */
    fun loadAttendeesFromEvent(
        domainBody: LoadAttendeesFromEventDomainBody
    ): Single<PagedUsersDomainModel>

    fun loadAttendeesFromAgendaSession(
        domainBody: LoadAttendeesFromAgendaSessionDomainBody
    ): Single<PagedUsersDomainModel>

    fun loadAttendeesFromComponent(
        domainBody: LoadAttendeesFromComponentDomainBody
    ): Single<PagedUsersDomainModel>

    fun observeAttendeesFromEvent(
        domainBody: ObserveAttendeesFromEventDomainBody
    ): Observable<List<PersonListItem>>

    fun observeAttendeesFromAgendaSession(
        domainBody: ObserveAttendeesFromAgendaSessionDomainBody
    ): Observable<List<PersonListItem>>

    fun observeAttendeesFromComponent(
        domainBody: ObserveAttendeesFromComponentDomainBody
    ): Observable<List<PersonListItem>>
}
