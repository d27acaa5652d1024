package com.quaderel.domain.attendees.usecase

import com.quaderel.domain.attendees.body.ObserveAttendeesFromComponentDomainBody
import com.quaderel.domain.user.PersonListItem
import io.reactivex.Observable

/** The stored attendees of a component, as the people lists observe them. */
interface PersonUseCase {
    fun execute(argument: ObserveAttendeesFromComponentDomainBody): Observable<List<PersonListItem>>
}
