/*
 * Hands the repository's stream of the unread notification count to callers as an argumentless
 * observable use case, built with the facade's io and main schedulers.
 */
package com.quaderel.domain.notifications

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCaseArgumentless
import com.quaderel.domain.repository.storage.NotificationsRepository
import io.reactivex.Observable

/**
 * Streams how many stored notifications are unread.
 */
class NotificationsUseCaseD(
    private val _notificationsRepository: NotificationsRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCaseArgumentless<Int>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Adds only subscribeOnIO and no observeOnMain, as NotificationsUseCaseA does.
     */
    override fun execute(): Observable<Int> =
        _notificationsRepository.observeUnreadNotificationsCount().subscribeOnIO()
}
