/*
 * Sends a photo report through the photo-booth repository as a single-result use case built on the
 * facade's io and main schedulers.
 */
package com.quaderel.domain.photobooth.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.photobooth.model.ReportPhotoDomainBody
import com.quaderel.domain.repository.storage.PhotoBoothRepository
import io.reactivex.Single

/** Reports a photo. */
class AttachmentUseCase(
    facade: SchedulersFacade,
    private val _photoBoothRepository: PhotoBoothRepository
) : SingleUseCase<ReportPhotoDomainBody, Boolean>(facade.io(), facade.main()) {

    /**
     * The body passes unchanged, and only subscribeOnIO is added.
     */
    override fun execute(argument: ReportPhotoDomainBody): Single<Boolean> =
        _photoBoothRepository.reportPhoto(argument).subscribeOnIO()
}
