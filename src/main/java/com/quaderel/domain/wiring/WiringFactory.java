/*
 * Creates a new Wiring on every get() call from a schedulers facade and REST domain repository
 * resolved through its two stored providers.
 */
package com.quaderel.domain.wiring;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WiringFactory implements Factory {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<RestDomainRepository> restDomainRepositoryProvider;

  public WiringFactory(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<RestDomainRepository> restDomainRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.restDomainRepositoryProvider = restDomainRepositoryProvider;
  }

  @Override
  public Wiring get() {
    // Providers are called in argument order, schedulers then repository, and nothing is cached
    // between calls.
    return new Wiring(schedulersFacadeProvider.get(), restDomainRepositoryProvider.get());
  }

  public static WiringFactory create(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<RestDomainRepository> restDomainRepositoryProvider) {
    // Forwards both providers, in order, to the constructor.
    return new WiringFactory(schedulersFacadeProvider, restDomainRepositoryProvider);
  }
}
