/*
 * Fetches one page of a photo booth's photos into storage through the repository and emits that
 * page's pagination meta.
 */
package com.quaderel.domain.photobooth.cache

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.photobooth.model.LoadPhotoBoothPhotosDomainBody
import com.quaderel.domain.photobooth.model.PhotoBoothPaginationMetaDomainModel
import com.quaderel.domain.repository.storage.PhotoBoothRepository
import io.reactivex.Single

/**
 * Loads one page of photos into storage.
 */
class PhotoBoothCacheC(
    schedulersFacade: SchedulersFacade,
    private val _photoBoothRepository: PhotoBoothRepository
) : SingleUseCase<LoadPhotoBoothPhotosDomainBody, PhotoBoothPaginationMetaDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Makes the same call as SessionUseCase. The argument passes unchanged and only subscribeOnIO
     * is added; the returned lastTimestamp marks where the next page starts.
     */
    override fun execute(argument: LoadPhotoBoothPhotosDomainBody): Single<PhotoBoothPaginationMetaDomainModel> =
        _photoBoothRepository.loadPhotoPage(argument).subscribeOnIO()
}
