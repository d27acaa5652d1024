/*
 * Loads a page of attendees for a whole event through the attendee repository and returns it as a
 * Single. This is the same shape as the session and component loaders, with only the repository
 * method differing.
 */
package com.quaderel.domain.attendees.usecase

import com.quaderel.domain.attendees.body.LoadAttendeesFromEventDomainBody
import com.quaderel.domain.attendees.model.PagedUsersDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.AttendeeRepository
import io.reactivex.Single

/**
 * The constructor takes the facade rather than single schedulers and hands its io and main
 * schedulers to the base in that order.
 */
class LoadAttendeesFromEventUseCase(
    private val _attendeesRepository: AttendeeRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<LoadAttendeesFromEventDomainBody, PagedUsersDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: LoadAttendeesFromEventDomainBody): Single<PagedUsersDomainModel> {
        val usersOnline = _attendeesRepository.loadAttendeesFromEvent(argument)
        return usersOnline.subscribeOnIO()
    }

}
