/*
 * Loads the locally stored event for the given id and returns only those of its components whose
 * type is exactly the business-matching type, then applies subscribeOnIO to the stream.
 */
package com.quaderel.domain.component.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.repository.storage.EventsRepository
import io.reactivex.Single

class GetBusinessMatchingComponentsFromEventUseCase(
    facade: SchedulersFacade,
    private val _eventsRepository: EventsRepository
) : SingleUseCase<EventIdDomainBody, List<ComponentDomainModel>>(facade.io(), facade.main()) {

    override fun execute(argument: EventIdDomainBody): Single<List<ComponentDomainModel>> =
        _eventsRepository.getLocalEventWithComponents(argument)
            .map {
                // A missing event value or a null component list gives an empty list, not an
                // error. Matching is an exact, case-sensitive string comparison.
                it.value?.components?.filter { component ->
                    component.componentType == "BusinessMatchingComponent"
                } ?: listOf()
            }
            .subscribeOnIO()

}
