/*
 * Fetches the user tags available for the locally stored events and orders them around the current
 * event. The stored events are passed to the REST repository, and the returned tag list is then
 * combined with the result of GetCurrentEventUseCase. When there is no current event, the tags
 * stay in repository order.
 */
package com.quaderel.domain.settings.editprofile

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCaseArgumentless
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase
import com.quaderel.domain.repository.rest.RestDomainRepository
import com.quaderel.domain.repository.storage.EventsRepository
import io.reactivex.Single

class GetAvailableUserTagsUseCase(
    private val _eventRepository: EventsRepository,
    private val _getCurrentEventUseCase: GetCurrentEventUseCase,
    private val _restDomainRepository: RestDomainRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCaseArgumentless<List<ProfileTagWithEventDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {
    override fun execute(): Single<List<ProfileTagWithEventDomainModel>> {
        return _eventRepository.getMyEvents()
            .flatMap { localEvents -> this._restDomainRepository.getAvailableEventUserTags(localEvents) }
            .flatMap { userTags ->
                this._getCurrentEventUseCase.execute()
                    .map { optionalCurrentEvent ->
                        val currentEvent = optionalCurrentEvent.value
                        // compareBy puts false before true, and sortedWith is stable, so tags of
                        // one event keep their order. For example, with current id 7, events [3,
                        // 7, 5, 7] become [7, 7, 3, 5].
                        if (currentEvent != null) {
                            // tags of the current event first, then ordered by event id
                            userTags.sortedWith(
                                compareBy(
                                    { tag -> tag.event.id != currentEvent.id },
                                    { tag -> tag.event.id }
                                )
                            )
                        } else userTags
                    }
            }
            .subscribeOnIO()
    }
}
