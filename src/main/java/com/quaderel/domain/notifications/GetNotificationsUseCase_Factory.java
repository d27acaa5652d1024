/*
 * Dagger factory producing NotificationsUseCase from a notifications storage repository provider
 * and a schedulers provider; get constructs a new instance on every call, resolving both providers
 * each time.
 */
package com.quaderel.domain.notifications;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.NotificationsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetNotificationsUseCase_Factory implements Factory<NotificationsUseCase> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public GetNotificationsUseCase_Factory(Provider<NotificationsRepository> notificationsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public NotificationsUseCase get() {
    // Argument order matches NotificationsUseCase's constructor as called here: repository first,
    // then schedulers facade.
    return new NotificationsUseCase(this.notificationsRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  /**
   * Static creator that only keeps the providers; nothing is resolved until get.
   */
  public static GetNotificationsUseCase_Factory create(Provider<NotificationsRepository> notificationsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new GetNotificationsUseCase_Factory(notificationsRepositoryProvider, schedulersFacadeProvider);
  }
}
