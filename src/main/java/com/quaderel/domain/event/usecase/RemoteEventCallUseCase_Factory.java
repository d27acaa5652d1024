/*
 * Builds RemoteEventCallUseCase objects from a schedulers facade and the REST domain repository.
 * Both providers are kept as final fields. Each get call asks them for values and constructs a new
 * use case with those values in field order.
 */
package com.quaderel.domain.event.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoteEventCallUseCase_Factory implements Factory<RemoteEventCallUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<RestDomainRepository> restDomainRepositoryProvider;

  public RemoteEventCallUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<RestDomainRepository> restDomainRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.restDomainRepositoryProvider = restDomainRepositoryProvider;
  }

  @Override
  public RemoteEventCallUseCase get() {
    // Passes the schedulers facade before the REST repository, which must match the
    // RemoteEventCallUseCase constructor's parameter order. Nothing is cached between calls.
    return new RemoteEventCallUseCase(this.schedulersFacadeProvider.get(), this.restDomainRepositoryProvider.get());
  }

  public static RemoteEventCallUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<RestDomainRepository> restDomainRepositoryProvider) {
    // Static shortcut offering the same wiring as the public constructor.
    return new RemoteEventCallUseCase_Factory(schedulersFacadeProvider, restDomainRepositoryProvider);
  }
}
