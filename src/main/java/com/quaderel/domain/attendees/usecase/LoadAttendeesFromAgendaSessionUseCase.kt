/*
 * Loads a page of attendees for an agenda session as a single-result use case that yields one
 * PagedUsersDomainModel per call. The repository builds the Single, and execute only passes it on
 * through subscribeOnIO.
 */
package com.quaderel.domain.attendees.usecase

import com.quaderel.domain.attendees.body.LoadAttendeesFromAgendaSessionDomainBody
import com.quaderel.domain.attendees.model.PagedUsersDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.AttendeeRepository
import io.reactivex.Single

/**
 * The facade's io and main schedulers go to the SingleUseCase base constructor in that order.
 */
class LoadAttendeesFromAgendaSessionUseCase(
    private val _attendeesRepository: AttendeeRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<LoadAttendeesFromAgendaSessionDomainBody, PagedUsersDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: LoadAttendeesFromAgendaSessionDomainBody): Single<PagedUsersDomainModel> {
        val usersOnline = _attendeesRepository.loadAttendeesFromAgendaSession(argument)
        return usersOnline.subscribeOnIO()
    }

}
