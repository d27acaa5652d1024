/*
 * Loads a page of attendees for a component by delegating to the attendee repository. The use case
 * adds no filtering or mapping of its own, only the subscribeOnIO step on the returned Single.
 */
package com.quaderel.domain.attendees.usecase

import com.quaderel.domain.attendees.body.LoadAttendeesFromComponentDomainBody
import com.quaderel.domain.attendees.model.PagedUsersDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.AttendeeRepository
import io.reactivex.Single

class LoadAttendeesFromComponentUseCase(
    private val _attendeesRepository: AttendeeRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<LoadAttendeesFromComponentDomainBody, PagedUsersDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The argument reaches the repository unchanged, and nothing here checks or transforms the
     * result.
     */
    override fun execute(argument: LoadAttendeesFromComponentDomainBody): Single<PagedUsersDomainModel> {
        val usersOnline = _attendeesRepository.loadAttendeesFromComponent(argument)
        return usersOnline.subscribeOnIO()
    }

}
