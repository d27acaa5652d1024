/*
 * Deletes a photo through the repository, addressed by event, component and photo id.
 */
package com.quaderel.domain.photobooth.cache

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.photobooth.model.DeletePhotoDomainBody
import com.quaderel.domain.repository.storage.PhotoBoothRepository
import io.reactivex.Single

/**
 * Deletes one of the user's photos.
 */
class PhotoBoothCacheG(
    schedulersFacade: SchedulersFacade,
    private val _photoBoothRepository: PhotoBoothRepository
) : SingleUseCase<DeletePhotoDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Makes the same call as EventUseCase.execute. The body passes unchanged, the repository's
     * Boolean is emitted, and only subscribeOnIO is added.
     */
    override fun execute(argument: DeletePhotoDomainBody): Single<Boolean> =
        _photoBoothRepository.deletePhoto(argument).subscribeOnIO()
}
