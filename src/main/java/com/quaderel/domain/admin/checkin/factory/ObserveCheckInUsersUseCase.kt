/*
 * Exposes the repository's stream of check-in user lists as a use case that takes no argument.
 */
package com.quaderel.domain.admin.checkin.factory

import com.quaderel.domain.admin.checkin.model.CheckInUserListItem
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCaseArgumentless
import com.quaderel.domain.repository.storage.CheckInRepository
import io.reactivex.Observable

class ObserveCheckInUsersUseCase(
    private val _checkInRepository: CheckInRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCaseArgumentless<List<CheckInUserListItem>>
    (
        schedulersFacade.io(),
        schedulersFacade.main()
    ) {

    override fun execute(): Observable<List<CheckInUserListItem>> {
        // An Observable can emit any number of lists, one for each emission from
        // observeCheckInUsers, rather than one result.
        return _checkInRepository.observeCheckInUsers().subscribeOnIO()
    }
}
