/*
 * Hands the repository's stream of stored notifications to callers as an argumentless observable
 * use case, whose base class gets the facade's io and main schedulers.
 */
package com.quaderel.domain.notifications

import com.quaderel.domain.common.scheduler.SchedulersFacade
import com.quaderel.domain.common.usecase.ObservableUseCaseArgumentless
import com.quaderel.domain.repository.storage.NotificationsRepository
import io.reactivex.Observable

/**
 * Streams the stored notifications.
 */
class NotificationsUseCaseA(
    private val _notificationsRepository: NotificationsRepository,
    schedulersFacade: SchedulersFacade
) : ObservableUseCaseArgumentless<List<NotificationDomainModel>>(
    schedulersFacade.io(),
    schedulersFacade.main()
) {

    /**
     * Adds only subscribeOnIO; unlike NotificationsUseCase, no observeOnMain is applied here.
     */
    override fun execute(): Observable<List<NotificationDomainModel>> =
        _notificationsRepository.observeNotifications().subscribeOnIO()
}
