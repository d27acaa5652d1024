/*
 * Sends schedule changes for one event to the server through the sessions repository, subscribed
 * on IO. It emits the sessions whose place in the schedule changed, as the repository returns
 * them.
 */
package com.quaderel.domain.agenda.attendance

import com.quaderel.domain.agenda.myschedule.body.ChangeMyScheduleDomainBody
import com.quaderel.domain.agenda.myschedule.model.ChangeMyScheduleDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.SessionsRepository
import io.reactivex.Single

/**
 * Sends the schedule changes to the server; emits the sessions whose place in the schedule changed.
 */
class SendSessionsAttendancesUseCase(
    private val _sessionsRepository: SessionsRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<ChangeMyScheduleDomainBody, List<ChangeMyScheduleDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Null attendances are sent as an empty list, so the repository always receives a non-null
     * list.
     */
    override fun execute(argument: ChangeMyScheduleDomainBody): Single<List<ChangeMyScheduleDomainModel>> =
        _sessionsRepository.sendSessionsAttendances(argument.eventId, argument.attendances ?: listOf())
            .subscribeOnIO()
}
