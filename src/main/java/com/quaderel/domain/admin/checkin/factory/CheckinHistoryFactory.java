/*
 * Builds a CheckInUseCase backed by the REST domain repository, unlike the other check-in
 * factories that take the storage check-in repository, plus a schedulers facade.
 */
package com.quaderel.domain.admin.checkin.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckinHistoryFactory implements Factory {
  private final Provider<RestDomainRepository> restDomainRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public CheckinHistoryFactory(Provider<RestDomainRepository> restDomainRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.restDomainRepositoryProvider = restDomainRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  /**
   * Returns Object because the class implements the raw Factory type, so callers going through get
   * must cast; provideUseCase gives the typed result directly.
   */
  @Override
  public Object get() {
    return provideUseCase();
  }

  public CheckInUseCase provideUseCase() {
    return new CheckInUseCase(restDomainRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  /**
   * Only wraps the constructor; nothing is cached between calls.
   */
  public static CheckinHistoryFactory create(Provider<RestDomainRepository> restDomainRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new CheckinHistoryFactory(restDomainRepositoryProvider, schedulersFacadeProvider);
  }
}
