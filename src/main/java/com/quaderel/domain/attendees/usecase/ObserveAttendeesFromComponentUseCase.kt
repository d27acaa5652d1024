/*
 * Streams a component's stored attendees from AttendeeRepository and also serves as the
 * PersonUseCase that people lists depend on.
 */
package com.quaderel.domain.attendees.usecase

import com.quaderel.domain.attendees.body.ObserveAttendeesFromComponentDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.AttendeeRepository
import com.quaderel.domain.user.PersonListItem
import io.reactivex.Observable

/**
 * This class is both an ObservableUseCase and a PersonUseCase. Callers typed against either one
 * reach the same repository stream.
 */
class ObserveAttendeesFromComponentUseCase(
    private val _attendeeRepository: AttendeeRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<ObserveAttendeesFromComponentDomainBody, List<PersonListItem>>(
    schedulersFacade.io(),
    schedulersFacade.main()
), PersonUseCase {

    /**
     * This single override fits both supertypes because their execute signatures match. It passes
     * the body through and adds only subscribeOnIO().
     */
    override fun execute(argument: ObserveAttendeesFromComponentDomainBody): Observable<List<PersonListItem>> =
        _attendeeRepository.observeAttendeesFromComponent(argument).subscribeOnIO()
}
