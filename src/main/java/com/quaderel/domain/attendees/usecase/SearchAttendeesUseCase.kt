/*
 * Searches attendees over REST, either across a whole event or within one agenda session,
 * depending on the body. Both branches return the same PersonsSearchResultDomainModel type, so
 * callers never see which search ran.
 */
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
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(domainBody: SearchAttendeesDomainBody): Single<PersonsSearchResultDomainModel> {
        // A null agendaSessionId picks the event-wide search, and any non-null id goes to the
        // agenda-session search. For example, a body with agendaSessionId = null calls
        // searchAttendeesFromEvent.
        val single = if (domainBody.agendaSessionId == null) {
            restDomainRepository.searchAttendeesFromEvent(domainBody)
        } else {
            restDomainRepository.searchAttendeesFromAgendaSession(domainBody)
        }

        // subscribeOnIO is applied once after the branch, so both searches go through the same
        // step.
        return single.subscribeOnIO()
    }

}
