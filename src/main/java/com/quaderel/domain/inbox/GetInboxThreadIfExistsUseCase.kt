/*
 * Runs the storage repository's thread lookup for a recipients list on the facade's io and main
 * schedulers; the class is open because the inbox package's InboxRepository subclasses it.
 */
package com.quaderel.domain.inbox

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.InboxRepository
import com.quaderel.domain.common.optional.Optional
import io.reactivex.Single

/**
 * Finds the thread with exactly these recipients; an empty Optional when there is none yet.
 */
open class GetInboxThreadIfExistsUseCase(
    private val _inboxRepository: InboxRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<List<String>, Optional<InboxThreadDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The recipients list reaches storage as given, with no sorting or deduplication here.
     */
    override fun execute(argument: List<String>): Single<Optional<InboxThreadDomainModel>> =
        _inboxRepository.getInboxThreadIfExists(argument).subscribeOnIO().observeOnMain()
}
