package com.quaderel.domain.inbox

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCaseArgumentless
import com.quaderel.domain.repository.storage.InboxRepository
import io.reactivex.Single

/**
 * Loads the newest page of the user's threads into storage, e.g. when a new message is announced.
 */
class InboxLoader(
    private val _inboxRepository: InboxRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCaseArgumentless<InboxThreadsMetaDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(): Single<InboxThreadsMetaDomainModel> =
        _inboxRepository.getInboxThreads(GetInboxThreadsDomainBody(null)).subscribeOnIO()
}
