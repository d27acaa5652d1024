/*
 * Filters a stored event's components down to one type name; the one-argument execute is fixed to
 * "BusinessMatchingComponent", and an overload accepts any type name.
 */
package com.quaderel.domain.component.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.repository.storage.EventsRepository
import io.reactivex.Single

/**
 * The stored event's components of one type, business matching unless told; a missing event
 * gives an empty list.
 */
class LoadBusinessMatchingComponentsUseCase(
    facade: SchedulersFacade,
    private val _eventsRepository: EventsRepository
) : SingleUseCase<EventIdDomainBody, List<ComponentDomainModel>>(facade.io(), facade.main()) {

    /**
     * Delegates to the two-argument overload, so both paths share one filter.
     */
    override fun execute(argument: EventIdDomainBody): Single<List<ComponentDomainModel>> =
        execute(argument, "BusinessMatchingComponent")

    /**
     * The match is exact, so passing "AttendeesComponent" gives the same list as
     * GetAttendeeComponentsFromEventUseCase. A missing event or a null components list yields an
     * empty list through the elvis.
     */
    fun execute(argument: EventIdDomainBody, componentType: String): Single<List<ComponentDomainModel>> =
        _eventsRepository.getLocalEventWithComponents(argument)
            .map { it.value?.components?.filter { component -> component.componentType == componentType } ?: listOf() }
            .subscribeOnIO()
}
