/*
 * Streams the stored attendees of a whole event from AttendeeRepository as PersonListItem lists.
 */
package com.quaderel.domain.attendees.usecase

import com.quaderel.domain.attendees.body.ObserveAttendeesFromEventDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.AttendeeRepository
import com.quaderel.domain.user.PersonListItem
import io.reactivex.Observable

class ObserveAttendeesFromEventUseCase(
    private val _attendeeRepository: AttendeeRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<ObserveAttendeesFromEventDomainBody, List<PersonListItem>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The event body goes to the repository as is. Only subscribeOnIO() is chained, and
     * observeOnMain() is not.
     */
    override fun execute(argument: ObserveAttendeesFromEventDomainBody): Observable<List<PersonListItem>> =
        _attendeeRepository.observeAttendeesFromEvent(argument).subscribeOnIO()
}
