/*
 * Sends the wanted isLiked flag, with the event, component and photo ids, to the photo-booth
 * repository.
 */
package com.quaderel.domain.photobooth.cache

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.photobooth.model.UpdatePhotoIsLikedStatusDomainBody
import com.quaderel.domain.repository.storage.PhotoBoothRepository
import io.reactivex.Single

/**
 * Likes or unlikes a photo.
 */
class PhotoBoothCacheK(
    schedulersFacade: SchedulersFacade,
    private val _photoBoothRepository: PhotoBoothRepository
) : SingleUseCase<UpdatePhotoIsLikedStatusDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Makes the same call as PhotoUseCase.execute; the body passes unchanged, and only
     * subscribeOnIO is added.
     */
    override fun execute(argument: UpdatePhotoIsLikedStatusDomainBody): Single<Boolean> =
        _photoBoothRepository.updatePhotoIsLikedStatus(argument).subscribeOnIO()
}
