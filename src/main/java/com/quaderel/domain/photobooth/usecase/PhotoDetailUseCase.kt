/*
 * Streams one stored photo by id without a use-case base class, applying the facade's schedulers
 * itself.
 */
package com.quaderel.domain.photobooth.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.photobooth.PhotoBoothDomainModel
import com.quaderel.domain.photobooth.model.PhotoBoothPhotoIdDomainBody
import com.quaderel.domain.repository.storage.PhotoBoothRepository
import io.reactivex.Observable

/** Observes one stored photo; emits again whenever it changes. */
class PhotoDetailUseCase(
    private val _facade: SchedulersFacade,
    private val _photoBoothRepository: PhotoBoothRepository
) {
    /**
     * Subscribes on the io scheduler and delivers emissions on the main one. PhotoBoothCacheA
     * makes the same repository call but adds only subscribeOnIO.
     */
    fun execute(argument: PhotoBoothPhotoIdDomainBody): Observable<PhotoBoothDomainModel> =
        _photoBoothRepository.observePhotoBoothPhotoFromDB(argument)
            .subscribeOn(_facade.io())
            .observeOn(_facade.main())
}
