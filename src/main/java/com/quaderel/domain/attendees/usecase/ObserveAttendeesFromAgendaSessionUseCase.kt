/*
 * Streams the stored attendees of one agenda session from AttendeeRepository as lists of
 * PersonListItem.
 */
package com.quaderel.domain.attendees.usecase

import com.quaderel.domain.attendees.body.ObserveAttendeesFromAgendaSessionDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.AttendeeRepository
import com.quaderel.domain.user.PersonListItem
import io.reactivex.Observable

/**
 * The repository comes first and SchedulersFacade second. Only the facade's io and main schedulers
 * reach the ObservableUseCase base, because the facade is a plain parameter and is not stored.
 */
class ObserveAttendeesFromAgendaSessionUseCase(
    private val _attendeeRepository: AttendeeRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<ObserveAttendeesFromAgendaSessionDomainBody, List<PersonListItem>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The body goes to the repository unchanged with subscribeOnIO() added; no observeOnMain() is
     * called here.
     */
    override fun execute(argument: ObserveAttendeesFromAgendaSessionDomainBody): Observable<List<PersonListItem>> =
        _attendeeRepository.observeAttendeesFromAgendaSession(argument).subscribeOnIO()
}
