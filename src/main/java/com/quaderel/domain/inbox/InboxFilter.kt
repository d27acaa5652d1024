package com.quaderel.domain.inbox

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.InboxRepository
import io.reactivex.Single

/**
 * Creates a thread with the recipients and its first message; gives the new thread's id.
 */
class InboxFilter(
    private val _inboxRepository: InboxRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<CreateInboxThreadDomainBody, Int>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: CreateInboxThreadDomainBody): Single<Int> =
        _inboxRepository.createInboxThread(argument).subscribeOnIO().observeOnMain()
}
