package com.quaderel.domain.admin.checkin.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.CheckInRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces an ObserveCheckInUsersUseCase. No instance is kept between calls.
 */
public final class CheckinListFactory implements Factory {
  private final Provider<CheckInRepository> repositoryProvider;

  private final Provider<SchedulersFacade> sessionProvider;

  public CheckinListFactory(Provider<CheckInRepository> repositoryProvider,
      Provider<SchedulersFacade> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Object get() {
    // Returns Object because Factory is implemented raw.
    return provideUseCase();
  }

  public ObserveCheckInUsersUseCase provideUseCase() {
    // Both providers are resolved on every call, repository before schedulers, matching the
    // constructor.
    return new ObserveCheckInUsersUseCase(repositoryProvider.get(), sessionProvider.get());
  }

  public static CheckinListFactory create(Provider<CheckInRepository> repositoryProvider,
      Provider<SchedulersFacade> sessionProvider) {
    return new CheckinListFactory(repositoryProvider, sessionProvider);
  }
}
