/*
 * Handles two photo actions over one repository: execute sends a delete and report sends a report,
 * both addressed by event, component and photo id.
 */
package com.quaderel.domain.photobooth.usecase

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.photobooth.model.DeletePhotoDomainBody
import com.quaderel.domain.photobooth.model.ReportPhotoDomainBody
import com.quaderel.domain.repository.storage.PhotoBoothRepository
import io.reactivex.Single

/** Deletes a photo of the photo booth; [report] reports one. */
class EventUseCase(
    facade: SchedulersFacade,
    private val _photoBoothRepository: PhotoBoothRepository
) : SingleUseCase<DeletePhotoDomainBody, Boolean>(facade.io(), facade.main()) {

    override fun execute(argument: DeletePhotoDomainBody): Single<Boolean> =
        _photoBoothRepository.deletePhoto(argument).subscribeOnIO()

    /**
     * A plain method beside the base-class execute; like execute, it returns the repository's
     * Single with only subscribeOnIO added.
     */
    fun report(argument: ReportPhotoDomainBody): Single<Boolean> =
        _photoBoothRepository.reportPhoto(argument).subscribeOnIO()
}
