/*
 * Checks a user out by uuid through the repository and returns the user as a Single.
 */
package com.quaderel.domain.admin.checkin.factory

import com.quaderel.domain.admin.checkin.model.CheckOutUserDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.CheckInRepository
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Single

/**
 * The constructor passes the facade's io and main schedulers, in that order, to the SingleUseCase
 * base.
 */
class CheckOutUserUseCase(
    private val _checkInRepository: CheckInRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<CheckOutUserDomainBody, UserDomainModel>
    (
        schedulersFacade.io(),
        schedulersFacade.main()
    ) {

    override fun execute(argument: CheckOutUserDomainBody): Single<UserDomainModel> {
        // The request body is passed to the repository as it is, with no checks here.
        return _checkInRepository.checkOutUserWithUuid(argument).subscribeOnIO()
    }
}
