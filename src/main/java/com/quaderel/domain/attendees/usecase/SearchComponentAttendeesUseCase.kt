/*
 * Searches the attendees of a component through the REST repository and emits one
 * PersonsSearchResultDomainModel. Unlike SearchAttendeesUseCase, it has no branching, and every
 * call goes to the component search.
 */
package com.quaderel.domain.attendees.usecase

import com.quaderel.domain.attendees.body.SearchComponentAttendeesDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.event.model.PersonsSearchResultDomainModel
import com.quaderel.domain.repository.rest.RestDomainRepository
import io.reactivex.Single

class SearchComponentAttendeesUseCase(
    private val restDomainRepository: RestDomainRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<SearchComponentAttendeesDomainBody, PersonsSearchResultDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(domainBody: SearchComponentAttendeesDomainBody): Single<PersonsSearchResultDomainModel> {
        // The domain body is forwarded unchanged, so any search criteria it carries are applied by
        // the REST repository.
        val single = restDomainRepository.searchAttendeesFromComponent(domainBody)
        return single.subscribeOnIO()
    }

}
