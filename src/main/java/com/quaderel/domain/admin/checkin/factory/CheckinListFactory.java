/*
 * Supplies an ObserveCheckInUsersUseCase, handing it the check-in repository and schedulers facade
 * obtained from its two providers whenever a use case is requested.
 */
package com.quaderel.domain.admin.checkin.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.CheckInRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckinListFactory implements Factory {
  private final Provider<CheckInRepository> repositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public CheckinListFactory(Provider<CheckInRepository> repositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public Object get() {
    return provideUseCase();
  }

  /**
   * Whether successive use cases share one repository or facade depends on how those providers are
   * bound; this method itself adds no caching.
   */
  public ObserveCheckInUsersUseCase provideUseCase() {
    return new ObserveCheckInUsersUseCase(repositoryProvider.get(), schedulersFacadeProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static CheckinListFactory create(Provider<CheckInRepository> repositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new CheckinListFactory(repositoryProvider, schedulersFacadeProvider);
  }
}
