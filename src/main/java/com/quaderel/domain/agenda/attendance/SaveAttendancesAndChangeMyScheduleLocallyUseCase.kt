/*
 * Records schedule changes on the device only, for later sending. The change body is passed to the
 * sessions repository, subscribed on IO, and the repository emits the resulting schedule changes.
 */
package com.quaderel.domain.agenda.attendance

import com.quaderel.domain.agenda.myschedule.body.ChangeMyScheduleDomainBody
import com.quaderel.domain.agenda.myschedule.model.ChangeMyScheduleDomainModel
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.SessionsRepository
import io.reactivex.Single

/**
 * Applies the schedule changes to the stored sessions only, keeping them to be sent later.
 */
class SaveAttendancesAndChangeMyScheduleLocallyUseCase(
    private val _sessionsRepository: SessionsRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<ChangeMyScheduleDomainBody, List<ChangeMyScheduleDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * No server call is made here. The changes stay stored until sent, for example by
     * AgendaTrackUseCase, which reads them back per event.
     */
    override fun execute(argument: ChangeMyScheduleDomainBody): Single<List<ChangeMyScheduleDomainModel>> =
        _sessionsRepository.saveAttendancesAndChangeMyScheduleLocally(argument).subscribeOnIO()
}
