/*
 * Turns a component into a photo page request and reports success as true, with the facade's IO
 * and main schedulers given to the base class.
 */
package com.quaderel.domain.scheduledata.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.photobooth.model.LoadPhotoBoothPhotosDomainBody
import com.quaderel.domain.repository.storage.PhotoBoothRepository
import io.reactivex.Single

/**
 * Loads the first page of photos of one photo booth component into storage.
 */
class LoadScheduleDataUseCase(
    private val _photoBoothRepository: PhotoBoothRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<ComponentDomainModel, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The body takes the component's id and eventId and a null third argument. map discards the
     * page result, so the Single emits true once loadPhotoPage succeeds and passes its error on
     * otherwise. It never emits false.
     */
    override fun execute(argument: ComponentDomainModel): Single<Boolean> =
        _photoBoothRepository.loadPhotoPage(LoadPhotoBoothPhotosDomainBody(argument.id, argument.eventId, null))
            .map { true }
            .subscribeOnIO()
}
