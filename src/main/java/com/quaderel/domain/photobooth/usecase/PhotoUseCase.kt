/*
 * Passes the wanted like state of a photo, with its event and component ids, to the photo-booth
 * repository.
 */
package com.quaderel.domain.photobooth.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.photobooth.model.UpdatePhotoIsLikedStatusDomainBody
import com.quaderel.domain.repository.storage.PhotoBoothRepository
import io.reactivex.Single

/** Likes or unlikes a photo. */
class PhotoUseCase(
    facade: SchedulersFacade,
    private val _photoBoothRepository: PhotoBoothRepository
) : SingleUseCase<UpdatePhotoIsLikedStatusDomainBody, Boolean>(facade.io(), facade.main()) {

    /**
     * Makes the same call as PhotoBoothCacheK; the body passes unchanged, and only subscribeOnIO
     * is added.
     */
    override fun execute(argument: UpdatePhotoIsLikedStatusDomainBody): Single<Boolean> =
        _photoBoothRepository.updatePhotoIsLikedStatus(argument).subscribeOnIO()
}
