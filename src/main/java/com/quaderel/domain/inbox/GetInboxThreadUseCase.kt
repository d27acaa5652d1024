/*
 * Fetches a single inbox thread from the storage repository by its integer id.
 */
package com.quaderel.domain.inbox

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.InboxRepository
import io.reactivex.Single

/**
 * Gets one thread by its id.
 */
class GetInboxThreadUseCase(
    private val _inboxRepository: InboxRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<Int, InboxThreadDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Delegates with the id unchanged, then applies subscribeOnIO and observeOnMain to the
     * repository's Single.
     */
    override fun execute(argument: Int): Single<InboxThreadDomainModel> =
        _inboxRepository.getInboxThread(argument).subscribeOnIO().observeOnMain()
}
