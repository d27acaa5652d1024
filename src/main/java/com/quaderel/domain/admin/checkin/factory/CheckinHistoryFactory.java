package com.quaderel.domain.admin.checkin.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unlike the other check-in factories, this one reads from RestDomainRepository rather than
 * CheckInRepository, and it builds a CheckInUseCase.
 */
public final class CheckinHistoryFactory implements Factory {
  private final Provider<RestDomainRepository> dataSourceProvider;

  private final Provider<SchedulersFacade> sessionProvider;

  public CheckinHistoryFactory(Provider<RestDomainRepository> dataSourceProvider,
      Provider<SchedulersFacade> sessionProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Object get() {
    return provideUseCase();
  }

  public CheckInUseCase provideUseCase() {
    // The data source goes first and the schedulers second. Each call yields a new use case.
    return new CheckInUseCase(dataSourceProvider.get(), sessionProvider.get());
  }

  public static CheckinHistoryFactory create(Provider<RestDomainRepository> dataSourceProvider,
      Provider<SchedulersFacade> sessionProvider) {
    return new CheckinHistoryFactory(dataSourceProvider, sessionProvider);
  }
}
