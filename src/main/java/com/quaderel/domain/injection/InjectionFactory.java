/*
 * Returns a new GeneralRepository on each get() call, built from a schedulers facade and a REST
 * domain repository obtained through providers.
 */
package com.quaderel.domain.injection;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InjectionFactory implements Factory {
  /**
   * Final and set only in the constructor; null is not checked here.
   */
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<RestDomainRepository> restDomainRepositoryProvider;

  public InjectionFactory(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<RestDomainRepository> restDomainRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.restDomainRepositoryProvider = restDomainRepositoryProvider;
  }

  @Override
  public GeneralRepository get() {
    // Schedulers are fetched first, then the REST repository, following argument order; every call
    // yields a distinct GeneralRepository.
    return new GeneralRepository(schedulersFacadeProvider.get(), restDomainRepositoryProvider.get());
  }

  public static InjectionFactory create(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<RestDomainRepository> restDomainRepositoryProvider) {
    // Equivalent to calling the constructor directly.
    return new InjectionFactory(schedulersFacadeProvider, restDomainRepositoryProvider);
  }
}
