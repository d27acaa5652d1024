package com.quaderel.domain.inbox

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.repository.storage.InboxRepository as InboxStorage

/**
 * The thread lookup as the profile and business-matching screens take it: the thread with exactly
 * these recipients, if there is one.
 */
class InboxRepository(
    inboxRepository: InboxStorage,
    schedulersFacade: SchedulersFacade
) : GetInboxThreadIfExistsUseCase(inboxRepository, schedulersFacade)
