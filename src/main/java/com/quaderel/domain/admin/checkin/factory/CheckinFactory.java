/*
 * Builds a CheckOutUserUseCase from a check-in repository and a schedulers facade, drawing both
 * from injected providers when the use case is built rather than when the factory is constructed.
 */
package com.quaderel.domain.admin.checkin.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.CheckInRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckinFactory implements Factory {
  private final Provider<CheckInRepository> repositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public CheckinFactory(Provider<CheckInRepository> repositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public Object get() {
    return provideUseCase();
  }

  /**
   * Each call asks both providers once and constructs a new use case, so two calls never return
   * the same object; the repository goes first and the facade second.
   */
  public CheckOutUserUseCase provideUseCase() {
    return new CheckOutUserUseCase(repositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static CheckinFactory create(Provider<CheckInRepository> repositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new CheckinFactory(repositoryProvider, schedulersFacadeProvider);
  }
}
