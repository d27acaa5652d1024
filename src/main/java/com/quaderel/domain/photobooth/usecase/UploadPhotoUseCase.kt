/*
 * Wraps PhotoBoothRepository.addPhoto as a SingleUseCase on the facade's io and main schedulers,
 * passing the AddPhotoDomainBody straight through and emitting the repository's Boolean.
 */
package com.quaderel.domain.photobooth.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.photobooth.model.AddPhotoDomainBody
import com.quaderel.domain.repository.storage.PhotoBoothRepository
import io.reactivex.Single

/** Adds an uploaded attachment to the photo booth as a photo. */
class UploadPhotoUseCase(
    facade: SchedulersFacade,
    private val _photoBoothRepository: PhotoBoothRepository
) : SingleUseCase<AddPhotoDomainBody, Boolean>(facade.io(), facade.main()) {

    /**
     * Only subscribeOnIO is applied here; no observeOnMain is chained.
     */
    override fun execute(argument: AddPhotoDomainBody): Single<Boolean> =
        _photoBoothRepository.addPhoto(argument).subscribeOnIO()
}
