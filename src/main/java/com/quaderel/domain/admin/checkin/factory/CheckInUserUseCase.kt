/*
 * Checks a user in through the repository, choosing the reservation-token or uuid method by the
 * request's subtype, and returns the user as a Single.
 */
package com.quaderel.domain.admin.checkin.factory

import com.quaderel.domain.admin.checkin.model.CheckInUserDomainBody
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.CheckInRepository
import com.quaderel.domain.user.UserDomainModel
import io.reactivex.Single

class CheckInUserUseCase(
    private val _checkInRepository: CheckInRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<CheckInUserDomainBody, UserDomainModel>
    (
        schedulersFacade.io(),
        schedulersFacade.main()
    ) {

    override fun execute(argument: CheckInUserDomainBody): Single<UserDomainModel> {
        // The when is an expression with no else, so it must cover every subtype; adding a subtype
        // to CheckInUserDomainBody stops this from compiling until it gets a branch here.
        val checkInUserCalled = when (argument) {
            is CheckInUserDomainBody.CheckInTicketReservation -> {
                _checkInRepository.checkInUserWithReservationToken(argument)
            }
            is CheckInUserDomainBody.CheckIn -> {
                _checkInRepository.checkInUserWithUuid(argument)
            }
        }

        return checkInUserCalled.subscribeOnIO()
    }
}
