/*
 * Produces UpdateNotificationsIsReadStatusUseCase objects for Dagger by combining a notifications
 * repository provider with a schedulers facade provider. Both providers are held until get is
 * called. get forwards to newInstance, which resolves them and constructs a fresh use case, with
 * no caching between calls.
 */
package com.quaderel.domain.notifications;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.NotificationsRepository;

import javax.inject.Provider;

public final class NotificationFactoryG implements dagger.internal.Factory {
  private final Provider<NotificationsRepository> notificationsRepository;

  private final Provider<SchedulersFacade> schedulersFacade;

  public NotificationFactoryG(Provider<NotificationsRepository> notificationsRepository,
      Provider<SchedulersFacade> schedulersFacade) {
    this.notificationsRepository = notificationsRepository;
    this.schedulersFacade = schedulersFacade;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  /**
   * The argument order, repository then schedulers, follows the use case constructor and is also
   * the order in which the providers are asked.
   */
  public UpdateNotificationsIsReadStatusUseCase newInstance() {
    return new UpdateNotificationsIsReadStatusUseCase(
        notificationsRepository.get(),
        schedulersFacade.get()
    );
  }

  public static NotificationFactoryG create(Provider<NotificationsRepository> notificationsRepository,
      Provider<SchedulersFacade> schedulersFacade) {
    return new NotificationFactoryG(
        notificationsRepository,
        schedulersFacade
    );
  }
}
