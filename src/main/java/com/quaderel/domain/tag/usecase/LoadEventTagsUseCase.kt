/*
 * Wraps observeUserTags from the events repository as an observable use case. The class also
 * declares TagUseCase, so the tag stream can be reached through that type.
 */
package com.quaderel.domain.tag.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.EventsRepository
import com.quaderel.domain.settings.editprofile.ProfileTagDomainModel
import com.quaderel.domain.tag.body.ObserveUserTagsDomainBody
import io.reactivex.Observable

/**
 * Streams the stored user tags of an event.
 */
class LoadEventTagsUseCase(
    private val _eventsRepository: EventsRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<ObserveUserTagsDomainBody, List<ProfileTagDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
), TagUseCase {

    /**
     * Each emitted tag list is forwarded unchanged, and the stream lasts as long as the
     * repository's Observable.
     */
    override fun execute(argument: ObserveUserTagsDomainBody): Observable<List<ProfileTagDomainModel>> =
        _eventsRepository.observeUserTags(argument).subscribeOnIO()
}
