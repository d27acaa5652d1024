/*
 * Reads the schedule changes stored for the event whose id is the argument. It is a Single, so it
 * emits the list once and does not follow later changes. AgendaTrackUseCase uses it to decide
 * whether anything must be sent.
 */
package com.quaderel.domain.agenda.assembly

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.SessionsRepository
import io.reactivex.Single

/**
 * The schedule changes of an event stored on this device.
 */
class AgendaBreakUseCase(
    schedulersFacade: SchedulersFacade,
    private val _sessionsRepository: SessionsRepository
) : SingleUseCase<Int, List<SessionAttendanceDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * An event with no stored changes yields an empty list.
     */
    override fun execute(argument: Int): Single<List<SessionAttendanceDomainModel>> =
        _sessionsRepository.getSessionsAttendancesFromEvent(argument).subscribeOnIO()
}
