/*
 * Streams the stored attachments of the session whose id is the argument. Unlike
 * AgendaMediaUseCase, it also calls observeOnMain after subscribeOnIO.
 */
package com.quaderel.domain.agenda

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCase
import com.quaderel.domain.repository.storage.SessionsRepository
import io.reactivex.Observable

/**
 * Streams the stored attachments of a session.
 */
class AgendaService(
    private val _sessionsRepository: SessionsRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCase<Int, List<AgendaSessionAttachmentDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {
    override fun execute(argument: Int): Observable<List<AgendaSessionAttachmentDomainModel>> =
        _sessionsRepository.observeAttachmentsFromSession(argument).subscribeOnIO().observeOnMain()
}
