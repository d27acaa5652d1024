/*
 * Loads an event's user tags from the events repository as a single-result use case and returns
 * the loaded list.
 */
package com.quaderel.domain.tag.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.EventsRepository
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.tag.body.LoadEventUserTagsDomainBody
import io.reactivex.Single

class LoadEventUserTagsUseCase(
    private val _eventsRepository: EventsRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<LoadEventUserTagsDomainBody, List<ProfileTagDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Unlike the sibling use cases, this one also calls observeOnMain itself, in addition to
     * passing the main scheduler to the base class.
     */
    override fun execute(argument: LoadEventUserTagsDomainBody): Single<List<ProfileTagDomainModel>> =
        _eventsRepository.loadUserTags(argument).subscribeOnIO().observeOnMain()
}
