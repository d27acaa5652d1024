/*
 * Deletes an attachment on the server through RestDomainRepository and emits the repository's
 * Boolean result.
 */
package com.quaderel.domain.attachment

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.rest.RestDomainRepository
import io.reactivex.Single

class DeleteAttachmentUseCase(
    private val _restDomainRepository: RestDomainRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<AttachmentIdDomainBody, Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The io and main schedulers from SchedulersFacade go to the SingleUseCase base, and the
     * facade itself is not kept. execute only adds subscribeOnIO() to the repository's Single.
     */
    override fun execute(argument: AttachmentIdDomainBody): Single<Boolean> =
        _restDomainRepository.deleteAttachment(argument).subscribeOnIO()
}
