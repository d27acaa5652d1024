/*
 * Hands the component id and the search phrase to the repository's phrase search and returns the
 * matching exhibitors as a single list.
 */
package com.quaderel.domain.exhibitors.factories

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.exhibitors.body.SearchExhibitorsDomainBody
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel
import com.quaderel.domain.repository.storage.ExhibitorsRepository
import io.reactivex.Single

/**
 * Searches the stored exhibitors of one component.
 */
class ExhibitorUseCase(
    private val _exhibitorsRepository: ExhibitorsRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<SearchExhibitorsDomainBody, List<ExhibitorDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Any matching, trimming or case rules for the phrase belong to the repository; this use case
     * passes the body through untouched.
     */
    override fun execute(argument: SearchExhibitorsDomainBody): Single<List<ExhibitorDomainModel>> =
        _exhibitorsRepository.searchExhibitorsByPhrase(argument).subscribeOnIO()
}
