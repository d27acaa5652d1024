package com.quaderel.domain.notifications

import com.quaderel.domain.common.optional.Optional
import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.SingleUseCase
import com.quaderel.domain.repository.storage.NotificationsRepository
import io.reactivex.Single

/**
 * Loads into storage the page of notifications older than the given timestamp (an empty Optional
 * asks for the newest page).
 */
class NotificationsUseCase(
    private val _notificationsRepository: NotificationsRepository,
    schedulersFacade: SchedulersFacade
) : SingleUseCase<Optional<Long>, NotificationsMetaDomainModel>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    override fun execute(argument: Optional<Long>): Single<NotificationsMetaDomainModel> =
        _notificationsRepository.loadNotifications(argument.value).subscribeOnIO().observeOnMain()
}
