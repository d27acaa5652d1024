/*
 * Wraps the storage repository's resend call as a single-result use case, taking the whole message
 * model rather than just its text.
 */
package com.quaderel.domain.inbox

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.InboxRepository
import io.reactivex.Single

/**
 * Sends again a message stored on this device that could not be sent.
 */
class InboxCache(
    private val _inboxRepository: InboxRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<ResendInboxMessageDomainBody, InboxMessageDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Passes the body unchanged and emits the single message model that storage returns.
     */
    override fun execute(argument: ResendInboxMessageDomainBody): Single<InboxMessageDomainModel> =
        _inboxRepository.resendInboxMessage(argument).subscribeOnIO().observeOnMain()
}
