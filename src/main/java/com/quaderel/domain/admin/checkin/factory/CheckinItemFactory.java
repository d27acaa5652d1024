/*
 * Produces a LoadCheckInUsersPageUseCase wired to the check-in repository and the schedulers
 * facade, with a static create method as an alternative to the constructor.
 */
package com.quaderel.domain.admin.checkin.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.CheckInRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckinItemFactory implements Factory {
  private final Provider<CheckInRepository> repositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  /**
   * Providers are only stored here, so a null one goes unnoticed until provideUseCase or get calls
   * it and throws NullPointerException.
   */
  public CheckinItemFactory(Provider<CheckInRepository> repositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public Object get() {
    return provideUseCase();
  }

  /**
   * Neither provider is called until this method runs, and each run builds a new use case.
   */
  public LoadCheckInUsersPageUseCase provideUseCase() {
    return new LoadCheckInUsersPageUseCase(repositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static CheckinItemFactory create(Provider<CheckInRepository> repositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new CheckinItemFactory(repositoryProvider, schedulersFacadeProvider);
  }
}
