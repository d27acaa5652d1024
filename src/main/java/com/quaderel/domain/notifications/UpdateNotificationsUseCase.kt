/*
 * Runs the repository's notifications update as an argumentless use case, passing the facade's IO
 * and main schedulers to the base class.
 */
package com.quaderel.domain.notifications

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCaseArgumentless
import com.quaderel.domain.repository.storage.NotificationsRepository
import io.reactivex.Single

class UpdateNotificationsUseCase(
    private val _notificationsRepository: NotificationsRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCaseArgumentless<Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(): Single<Boolean> {
        // The repository's Boolean is returned as is.
        return _notificationsRepository.updateNotifications()
            .subscribeOnIO()
    }

}
