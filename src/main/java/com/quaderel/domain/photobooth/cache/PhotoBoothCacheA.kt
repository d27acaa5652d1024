/*
 * Follows a single photo in storage, looked up by the id in PhotoBoothPhotoIdDomainBody, through
 * the photo-booth repository.
 */
package com.quaderel.domain.photobooth.cache

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.photobooth.PhotoBoothDomainModel
import com.quaderel.domain.photobooth.model.PhotoBoothPhotoIdDomainBody
import com.quaderel.domain.repository.storage.PhotoBoothRepository
import io.reactivex.Observable

/**
 * Streams one stored photo.
 */
class PhotoBoothCacheA(
    schedulersFacade: SchedulersFacade,
    private val _photoBoothRepository: PhotoBoothRepository
) : ObservableUseCase<PhotoBoothPhotoIdDomainBody, PhotoBoothDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Makes the same repository call as PhotoDetailUseCase, but this one adds only subscribeOnIO,
     * while PhotoDetailUseCase also observes on the main scheduler.
     */
    override fun execute(argument: PhotoBoothPhotoIdDomainBody): Observable<PhotoBoothDomainModel> =
        _photoBoothRepository.observePhotoBoothPhotoFromDB(argument).subscribeOnIO()
}
