/*
 * Declares storage of unavailability for an event identified by its id body. Loading and sending
 * are one-shot Single calls that report a Boolean, while observing yields a stream of days, each
 * with its unavailable periods.
 */
package com.quaderel.domain.repository.storage

import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.unavailability.body.SendUnavailabilityDomainBody
import com.quaderel.domain.unavailability.model.DayWithUnavailabilityDomainModel
import io.reactivex.Observable
import io.reactivex.Single

interface UnavailabilityRepository {

    fun observeUnavailability(domainBody: EventIdDomainBody): Observable<List<DayWithUnavailabilityDomainModel>>

    fun loadUnavailability(domainBody: EventIdDomainBody): Single<Boolean>

    fun sendUnavailability(domainBody: SendUnavailabilityDomainBody): Single<Boolean>
}
