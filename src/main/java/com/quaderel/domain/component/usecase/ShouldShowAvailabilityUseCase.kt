/*
 * Answers whether the currently stored event has any business-matching component. It reads the
 * current event id from StorageRepository first. Without an id it answers false at once and never
 * queries EventsRepository; otherwise it loads the local event with its components and checks
 * their types.
 */
package com.quaderel.domain.component.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCaseArgumentless
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.repository.storage.EventsRepository
import com.quaderel.domain.repository.storage.StorageRepository
import io.reactivex.Single

class ShouldShowAvailabilityUseCase(
    facade: SchedulersFacade,
    private val _storageRepository: StorageRepository,
    private val _eventsRepository: EventsRepository
) : SingleUseCaseArgumentless<Boolean>(facade.io(), facade.main()) {

    override fun execute(): Single<Boolean> {
        val eventId = _storageRepository.getCurrentEventId()

        return if (eventId != null) {
            _eventsRepository.getLocalEventWithComponents(EventIdDomainBody(eventId))
                .map {
                    // A missing event value or a null component list counts as false, the same as
                    // a list with no matching type.
                    it.value?.components?.any { component ->
                        component.componentType == "BusinessMatchingComponent"
                    } ?: false
                }
                .subscribeOnIO()

        } else {
            // No event is selected, so the result is a fixed false emitted without any repository
            // lookup.
            Single.just(false)
        }
    }

}
