package com.quaderel.domain.attendees.usecase

import com.quaderel.domain.attendees.body.SearchAttendeesDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.event.model.PersonsSearchResultDomainModel
import com.quaderel.domain.repository.rest.RestDomainRepository
import io.reactivex.Single

class SearchAttendeesUseCase(
    private val restDomainRepository: RestDomainRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<SearchAttendeesDomainBody, PersonsSearchResultDomainModel>(
    schedulersFacade.ioScheduler,
    schedulersFacade.mainScheduler
) {

    /**
     * A null componentId runs the general attendee search; any non-null value selects the
     * component-scoped search, with the same body sent to either.
     */
    override fun execute(domainBody: SearchAttendeesDomainBody): Single<PersonsSearchResultDomainModel> {
        val single = if (domainBody.componentId == null) {
            restDomainRepository.searchAttendees(domainBody)
        } else {
            restDomainRepository.searchAttendeesByComponent(domainBody)
        }

        // Both branches yield the same result type, so a single subscribeOnIO call covers either.
        return subscribeOnIO(single)
    }

}
