/*
 * Sends the event, component and attachment ids to the repository's addPhoto as a single-result
 * use case.
 */
package com.quaderel.domain.photobooth.cache

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.photobooth.model.AddPhotoDomainBody
import com.quaderel.domain.repository.storage.PhotoBoothRepository
import io.reactivex.Single

/**
 * Adds an uploaded photo to the photo booth.
 */
class PhotoBoothCacheE(
    schedulersFacade: SchedulersFacade,
    private val _photoBoothRepository: PhotoBoothRepository
) : SingleUseCase<AddPhotoDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The body goes unchanged to addPhoto; the emitted Boolean is the repository's result, and
     * only subscribeOnIO is added.
     */
    override fun execute(argument: AddPhotoDomainBody): Single<Boolean> =
        _photoBoothRepository.addPhoto(argument).subscribeOnIO()
}
