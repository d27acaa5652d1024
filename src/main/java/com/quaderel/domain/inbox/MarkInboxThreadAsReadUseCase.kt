/*
 * Sends a thread id to the storage repository's mark-as-read call and emits the Int it returns.
 */
package com.quaderel.domain.inbox

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.InboxRepository
import io.reactivex.Single

/**
 * Marks the thread read, on the server and locally.
 */
class MarkInboxThreadAsReadUseCase(
    private val _inboxRepository: InboxRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<Int, Int>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Applies subscribeOnIO then observeOnMain to the repository's Single.
     */
    override fun execute(argument: Int): Single<Int> =
        _inboxRepository.markInboxThreadAsRead(argument).subscribeOnIO().observeOnMain()
}
