/*
 * Wraps the storage repository's send call for a thread id and text, emitting the message model it
 * returns, whose state field tells SENT, PENDING or NOT_SENT.
 */
package com.quaderel.domain.inbox

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.InboxRepository
import io.reactivex.Single

/**
 * Sends a message to an existing thread.
 */
class InboxSink(
    private val _inboxRepository: InboxRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<SendInboxMessageDomainBody, InboxMessageDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * No check of blank text or of the thread id happens here.
     */
    override fun execute(argument: SendInboxMessageDomainBody): Single<InboxMessageDomainModel> =
        _inboxRepository.sendInboxMessage(argument).subscribeOnIO().observeOnMain()
}
