/*
 * Makes RemoteEventQueryUseCase objects from a schedulers facade and the REST domain repository.
 * Both providers are held in final fields and are dereferenced lazily, only when get builds a new
 * instance.
 */
package com.quaderel.domain.event.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoteEventQueryUseCase_Factory implements Factory<RemoteEventQueryUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<RestDomainRepository> restDomainRepositoryProvider;

  public RemoteEventQueryUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<RestDomainRepository> restDomainRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.restDomainRepositoryProvider = restDomainRepositoryProvider;
  }

  @Override
  public RemoteEventQueryUseCase get() {
    // Each call resolves both providers again and returns a distinct object. The schedulers facade
    // is passed first and the REST repository second.
    return new RemoteEventQueryUseCase(this.schedulersFacadeProvider.get(), this.restDomainRepositoryProvider.get());
  }

  public static RemoteEventQueryUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<RestDomainRepository> restDomainRepositoryProvider) {
    // Forwards both providers to the constructor without change.
    return new RemoteEventQueryUseCase_Factory(schedulersFacadeProvider, restDomainRepositoryProvider);
  }
}
