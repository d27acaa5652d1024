/*
 * Builds EventUseCaseProvider objects from a schedulers facade and the REST domain repository,
 * each obtained from a stored provider. The providers are not called during construction; every
 * get call dereferences both and passes them into a new instance.
 */
package com.quaderel.domain.event.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventUseCaseProvider_Factory implements Factory<EventUseCaseProvider> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<RestDomainRepository> restDomainRepositoryProvider;

  public EventUseCaseProvider_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<RestDomainRepository> restDomainRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.restDomainRepositoryProvider = restDomainRepositoryProvider;
  }

  @Override
  public EventUseCaseProvider get() {
    // Returns a fresh object per call rather than a shared one. Any single-instance behaviour has
    // to come from the providers or from whoever calls this factory.
    return new EventUseCaseProvider(this.schedulersFacadeProvider.get(), this.restDomainRepositoryProvider.get());
  }

  public static EventUseCaseProvider_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<RestDomainRepository> restDomainRepositoryProvider) {
    return new EventUseCaseProvider_Factory(schedulersFacadeProvider, restDomainRepositoryProvider);
  }
}
