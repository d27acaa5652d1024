package com.quaderel.domain.inbox

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.InboxRepository
import io.reactivex.Single

/**
 * Loads a page of threads into storage; the list itself is observed through the paged LiveData.
 */
class GetInboxThreadsUseCase(
    private val _inboxRepository: InboxRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<GetInboxThreadsParams, InboxThreadsMetaDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: GetInboxThreadsParams): Single<InboxThreadsMetaDomainModel> =
        _inboxRepository.getInboxThreads(GetInboxThreadsDomainBody(argument.lastThreadId?.toLong())).subscribeOnIO().observeOnMain()
}
