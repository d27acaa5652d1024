/*
 * Declares the storage contract for events and their components. It mixes one-shot RxJava Single
 * calls with Observable streams that can emit more than once. Callers get lists of event models,
 * lists of Int ids, Boolean results, tag lists and component lists. Several local lookups wrap
 * their result in Optional, so an absent record arrives as a value rather than an error. Two
 * operations return nothing, so callers get no completion or error signal from them.
 */
package com.quaderel.domain.repository.storage

import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.component.body.ComponentIdDomainBody
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.DeleteEventsDomainBody
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.event.model.EventWithComponentsDomainModel
import com.quaderel.domain.event.model.InsertEventWithComponentsDomainBody
import com.quaderel.domain.event.model.LoadEventDomainBody
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.tag.body.LoadEventUserTagsDomainBody
import com.quaderel.domain.tag.body.ObserveUserTagsDomainBody
import io.reactivex.Observable
import io.reactivex.Single

interface EventsRepository {

    fun getMyEvents(): Single<List<EventDomainModel>>

    fun observeMyEvents(): Observable<List<EventDomainModel>>

    /**
     * Yields plain Int values rather than event models, unlike getMyEvents above.
     */
    fun loadMyEvents(): Single<List<Int>>

    fun loadEventDays(domainBody: EventIdDomainBody): Single<Boolean>

    fun leaveEvent(domainBody: EventIdDomainBody): Single<Boolean>

    fun loadEventWithComponents(domainBody: LoadEventDomainBody): Single<EventWithComponentsDomainModel>

    fun observeEventWithComponents(domainBody: EventIdDomainBody): Observable<EventWithComponentsDomainModel>

    /**
     * Has no reactive return type, so callers cannot chain on it or see its failure through a
     * stream; the same holds for deleteEvents below.
     */
    fun upsertEventWithComponents(domainBody: InsertEventWithComponentsDomainBody)

    fun deleteEvents(domainBody: DeleteEventsDomainBody)

    fun loadUserTags(domainBody: LoadEventUserTagsDomainBody): Single<List<ProfileTagDomainModel>>

    fun observeUserTags(domainBody: ObserveUserTagsDomainBody): Observable<List<ProfileTagDomainModel>>

    /**
     * Singles in RxJava 2 cannot emit null, so the Optional is what lets a missing local record
     * arrive as an empty value.
     */
    fun getLocalEventWithComponents(domainBody: EventIdDomainBody): Single<Optional<EventWithComponentsDomainModel>>

    fun getLocalComponent(domainBody: ComponentIdDomainBody): Single<Optional<ComponentDomainModel>>

    /**
     * Takes a raw Int event id, while the sibling component lookups below take an
     * EventIdDomainBody.
     */
    fun getLocalAgendaComponents(eventId: Int): Single<List<ComponentDomainModel>>

    fun getLocalPartnerComponents(domainBody: EventIdDomainBody): Single<List<ComponentDomainModel>>

    fun getLocalAttendeeComponents(domainBody: EventIdDomainBody): Single<List<ComponentDomainModel>>

    fun getLocalResourceComponents(domainBody: EventIdDomainBody): Single<List<ComponentDomainModel>>

    fun getAllLocalEventIds(): Single<List<Int>>

}
