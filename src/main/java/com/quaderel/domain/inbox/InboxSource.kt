/*
 * Wraps the storage repository's message-page load; the emitted meta gives since and cursor, and
 * that cursor can go into the next body to ask for the older page.
 */
package com.quaderel.domain.inbox

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.InboxRepository
import io.reactivex.Single

/**
 * Loads a page of a thread's messages, older than the cursor, into storage.
 */
class InboxSource(
    private val _inboxRepository: InboxRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<GetInboxMessagesDomainBody, InboxMessagesMetaDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The messages themselves go into storage; only the paging meta comes back.
     */
    override fun execute(argument: GetInboxMessagesDomainBody): Single<InboxMessagesMetaDomainModel> =
        _inboxRepository.getInboxMessages(argument).subscribeOnIO().observeOnMain()
}
