package com.quaderel.domain.event.usecase

import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCaseArgumentless
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.event.model.EventIdDomainBody
import com.quaderel.domain.repository.storage.EventsRepository
import com.quaderel.domain.repository.storage.StorageRepository
import io.reactivex.Single

class GetCurrentEventUseCase(
    facade: SchedulersFacade,
    private val _storageRepository: StorageRepository,
    private val _eventsRepository: EventsRepository
) : SingleUseCaseArgumentless<Optional<EventDomainModel>>(
    facade.io(),
    facade.main()
) {

    /**
     * When no event is open, the result is an empty
     * Optional and no event lookup happens.
     */
    override fun execute() = Single.fromCallable { _storageRepository.isInEvent() }
            .flatMap { isInEvent ->
                if (isInEvent)
                    // The stored id selects the local event. If the repository emits an empty
                    // Optional, this Single emits an empty Optional as well.
                    Single.fromCallable { _storageRepository.getCurrentEventId()!! }
                            .flatMap { currentEventId ->
                                _eventsRepository.getLocalEventWithComponents(EventIdDomainBody(currentEventId))
                                        .map { eventWithComponents ->
                                            Optional(eventWithComponents.value?.event)
                                        }
                            }
                else
                    Single.just(Optional(null))
            }
            .subscribeOnIO()
}
