package com.quaderel.domain.inbox

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCaseArgumentless
import com.quaderel.domain.repository.storage.InboxRepository
import io.reactivex.Observable

/**
 * The number of inbox threads with unread messages, updated as the stored threads change.
 */
class GetUnreadInboxThreadsCountUseCase(
    private val _inboxRepository: InboxRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCaseArgumentless<Int>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(): Observable<Int> = _inboxRepository.countUnreadThreads().subscribeOnIO()
}
