/*
 * Creates a CheckInUserUseCase from the check-in repository and the schedulers facade; get and
 * provideUseCase both lead to the same construction.
 */
package com.quaderel.domain.admin.checkin.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.CheckInRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckinSessionFactory implements Factory {
  private final Provider<CheckInRepository> repositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public CheckinSessionFactory(Provider<CheckInRepository> repositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public Object get() {
    return provideUseCase();
  }

  /**
   * The two arguments have different types, so swapping them here would fail to compile rather
   * than mis-wire the use case at run time.
   */
  public CheckInUserUseCase provideUseCase() {
    return new CheckInUserUseCase(repositoryProvider.get(), schedulersFacadeProvider.get());
  }

  /**
   * Returns a fresh factory on every call; no instance is shared.
   */
  public static CheckinSessionFactory create(Provider<CheckInRepository> repositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new CheckinSessionFactory(repositoryProvider, schedulersFacadeProvider);
  }
}
