/*
 * Sends raw file bytes to the server through RestDomainRepository as a one-shot SingleUseCase.
 */
package com.quaderel.domain.attachment

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.rest.RestDomainRepository
import io.reactivex.Single

/**
 * Uploads a file; emits the stored attachment.
 */
class UploadAttachmentUseCase(
    private val _restDomainRepository: RestDomainRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<ByteArray, AttachmentDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The whole file is held in memory as one ByteArray. The repository's Single gets
     * subscribeOnIO() but no observeOnMain() here.
     */
    override fun execute(argument: ByteArray): Single<AttachmentDomainModel> =
        _restDomainRepository.uploadAttachment(argument).subscribeOnIO()
}
