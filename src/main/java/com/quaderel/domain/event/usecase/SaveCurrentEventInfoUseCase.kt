/*
 * Stores an event's id, timezone, colors and logo file URL in the storage repository as the
 * current event and emits true; SetAsCurrentEventUseCase runs it after upserting.
 */
package com.quaderel.domain.event.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.domain.repository.storage.StorageRepository
import io.reactivex.Single

class SaveCurrentEventInfoUseCase(
    facade: SchedulersFacade,
    private val storageRepository: StorageRepository
) : SingleUseCase<EventDomainModel, Boolean>(facade.io(), facade.main()) {

    override fun execute(event: EventDomainModel): Single<Boolean> {
        // The writes sit in map, so they run only on subscription.
        return (Single.just(event)
            .map {
                storageRepository.apply {
                    setCurrentEventId(event.id)
                    setCurrentEventTimezone(event.timezone)
                    setCurrentEventColors(event.colors)
                    // An event with no logo stores a null URL.
                    setCurrentEventLogoUrl(event.logo?.fileUrl)
                }

                true
            }).subscribeOnIO()
    }

}
