/*
 * Marks notifications as read through the repository, as an argumentless use case whose Single
 * emits the repository's Boolean unchanged.
 */
package com.quaderel.domain.notifications

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCaseArgumentless
import com.quaderel.domain.repository.storage.NotificationsRepository
import io.reactivex.Single

class UpdateNotificationsIsReadStatusUseCase(
    private val _notificationsRepository: NotificationsRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCaseArgumentless<Boolean>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * The facade's IO and main schedulers go to the base class, and the chain is subscribed on IO.
     */
    override fun execute(): Single<Boolean> {
        return _notificationsRepository.updateNotificationsIsReadStatus()
            .subscribeOnIO()
    }

}
