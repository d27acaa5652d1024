/*
 * Loads one page of check-in users through the repository and returns a CheckInPageMetaDomainModel
 * as a Single.
 */
package com.quaderel.domain.admin.checkin.factory

import com.quaderel.domain.admin.checkin.model.CheckInPageMetaDomainModel
import com.quaderel.domain.admin.checkin.model.LoadCheckInUsersDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.CheckInRepository
import io.reactivex.Single

/**
 * The facade's io scheduler and main scheduler go to the SingleUseCase base in that order.
 */
class LoadCheckInUsersPageUseCase(
    private val _checkInRepository: CheckInRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<LoadCheckInUsersDomainBody, CheckInPageMetaDomainModel>
    (
        schedulersFacade.io(),
        schedulersFacade.main()
    ) {

    override fun execute(argument: LoadCheckInUsersDomainBody): Single<CheckInPageMetaDomainModel> {
        // The named argument sends the whole request body to the repository unchanged.
        return _checkInRepository.loadCheckInUsersPage(domainBody = argument).subscribeOnIO()
    }
}
