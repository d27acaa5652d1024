/*
 * Loads sessions and meetings for every business matching component of an event. It loads the
 * event with its components and keeps only those whose componentType equals
 * "BusinessMatchingComponent". For each kept component it builds a chain that loads the sessions
 * from the repository and then runs LoadBusinessMatchingMeetings. All chains are zipped into one
 * Single that emits true when every component has finished.
 */
package com.quaderel.domain.businessmatching.factory

import com.quaderel.domain.businessmatching.body.LoadBusinessMatchingMeetingSessionsDomainBody
import com.quaderel.domain.businessmatching.body.LoadBusinessMatchingMeetingsDomainBody
import com.quaderel.domain.businessmatching.body.LoadBusinessMatchingMeetingsFromEventDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.component.info.ComponentInfoMapper
import com.quaderel.domain.event.model.LoadEventDomainBody
import com.quaderel.domain.repository.storage.BusinessMatchingRepository
import com.quaderel.domain.repository.storage.EventsRepository
import io.reactivex.Single

class LoadBusinessMatchingMeetingsFromEvent(
    private val _eventsRepository: EventsRepository,
    private val _businessMatchingRepository: BusinessMatchingRepository,
    private val _loadBusinessMatchingMeetingsUseCase: LoadBusinessMatchingMeetings,
    schedulersFacade: SchedulersFacade
) :
    SingleUseCase<LoadBusinessMatchingMeetingsFromEventDomainBody, Boolean>(
        schedulersFacade.io(),
        schedulersFacade.main()
    ) {

    override fun execute(argument: LoadBusinessMatchingMeetingsFromEventDomainBody): Single<Boolean> {
        // A null component list is treated as empty. Each per-component request uses that
        // component's own eventId and id, not argument.eventId. For example, an event with three
        // components, two of them business matching, builds two chains.
        return (
            _eventsRepository.loadEventWithComponents(LoadEventDomainBody(argument.eventId))
                .flatMap { businessMatchingComponents ->
                    businessMatchingComponents.components.orEmpty().filter { it.componentType == "BusinessMatchingComponent" }.map { component ->
                        _businessMatchingRepository.loadSessions(
                            LoadBusinessMatchingMeetingSessionsDomainBody(
                                eventId = component.eventId,
                                componentId = component.id
                            )
                        )
                            .flatMap {
                                // Meetings load only after the sessions load succeeds. Its
                                // value is ignored, and if it fails, this component's meetings are
                                // not loaded.
                                _loadBusinessMatchingMeetingsUseCase.execute(
                                    LoadBusinessMatchingMeetingsDomainBody(
                                        eventId = component.eventId,
                                        componentId = component.id,
                                        businessMatchingType = ComponentInfoMapper.toBusinessMatching(component).type
                                    )
                                )
                            }
                    }.let {
                        // zip subscribes to all per-component chains together and fails as soon as
                        // any one fails. In RxJava 2 an empty list makes zip fail with
                        // NoSuchElementException, so an event with no components emits true directly.
                        if (it.isEmpty()) Single.just(true) else Single.zip(it) {
                            // Each chain's emitted value is ignored here. The zip only signals
                            // that every chain succeeded.
                            return@zip true
                        }
                    }
                }
                .map {
                    // The zipped true is mapped to true again, so success always emits true and
                    // failures arrive as errors.
                    true
                }
        ).subscribeOnIO()
    }
}
