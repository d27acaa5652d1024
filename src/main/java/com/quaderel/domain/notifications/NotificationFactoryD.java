/*
 * Feeds Dagger NotificationsUseCaseD objects built from a notifications repository provider and a
 * schedulers facade provider. The constructor or the static create only keeps the providers. Every
 * get delegates to newInstance, so each request yields a separate use case built from the
 * providers' current values.
 */
package com.quaderel.domain.notifications;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.NotificationsRepository;

import javax.inject.Provider;

public final class NotificationFactoryD implements dagger.internal.Factory {
  private final Provider<NotificationsRepository> notificationsRepository;

  private final Provider<SchedulersFacade> schedulersFacade;

  /**
   * Providers are stored without checks, so a null one fails only later, when newInstance calls
   * get on it.
   */
  public NotificationFactoryD(Provider<NotificationsRepository> notificationsRepository,
      Provider<SchedulersFacade> schedulersFacade) {
    this.notificationsRepository = notificationsRepository;
    this.schedulersFacade = schedulersFacade;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  public NotificationsUseCaseD newInstance() {
    return new NotificationsUseCaseD(
        notificationsRepository.get(),
        schedulersFacade.get()
    );
  }

  public static NotificationFactoryD create(Provider<NotificationsRepository> notificationsRepository,
      Provider<SchedulersFacade> schedulersFacade) {
    return new NotificationFactoryD(
        notificationsRepository,
        schedulersFacade
    );
  }
}
