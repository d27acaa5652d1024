/*
 * Declares speaker access: per-speaker and per-component Single<Boolean> loads, streams per
 * component, per speaker and per agenda session, a phrase search and a loaded check.
 */
package com.quaderel.domain.repository.storage

import com.quaderel.domain.component.body.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.domain.speakers.SpeakerDomainModel
import io.reactivex.Observable
import io.reactivex.Single

interface SpeakersRepository {

    /**
     * Loads one speaker by id, but still needs the event id.
     */
    fun loadSpeaker(eventId: Int, speakerId: Int): Single<Boolean>

    fun loadSpeakers(eventId: Int, componentId: Int): Single<Boolean>

    fun observeSpeakers(componentId: Int): Observable<List<SpeakerDomainModel>>

    fun observeSpeaker(speakerId: Int): Observable<SpeakerDomainModel>

    fun observeSpeakersOfSession(agendaSessionId: Int): Observable<List<SpeakerDomainModel>>

    fun searchSpeakers(componentId: Int, phrase: String): Single<List<SpeakerDomainModel>>

    fun isComponentDataLoaded(domainBody: CheckIfComponentDataIsLoadedDomainBody): Single<Boolean>
}
