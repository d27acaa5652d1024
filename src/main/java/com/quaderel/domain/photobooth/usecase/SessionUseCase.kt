/*
 * Fetches a photo-booth page through the repository; LoadPhotosUseCaseFactory builds it from a
 * scheduler facade and a photo-booth repository.
 */
package com.quaderel.domain.photobooth.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.photobooth.model.LoadPhotoBoothPhotosDomainBody
import com.quaderel.domain.photobooth.model.PhotoBoothPaginationMetaDomainModel
import com.quaderel.domain.repository.storage.PhotoBoothRepository
import io.reactivex.Single

/** Loads one page of a photo booth's photos into storage; emits where the next page starts. */
class SessionUseCase(
    facade: SchedulersFacade,
    private val _photoBoothRepository: PhotoBoothRepository
) : SingleUseCase<LoadPhotoBoothPhotosDomainBody, PhotoBoothPaginationMetaDomainModel>(facade.io(), facade.main()) {

    /**
     * Makes the same call as PhotoBoothCacheC. The body passes unchanged and only subscribeOnIO is
     * added; the emitted meta carries isMore and the lastTimestamp where the next page starts.
     */
    override fun execute(argument: LoadPhotoBoothPhotosDomainBody): Single<PhotoBoothPaginationMetaDomainModel> =
        _photoBoothRepository.loadPhotoPage(argument).subscribeOnIO()
}
