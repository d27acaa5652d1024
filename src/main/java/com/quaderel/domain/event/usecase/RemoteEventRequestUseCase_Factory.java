/*
 * Creates RemoteEventRequestUseCase objects from a schedulers facade and the REST domain
 * repository. The constructor just records the two providers. Each get call reads both and passes
 * them positionally into a new use case.
 */
package com.quaderel.domain.event.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoteEventRequestUseCase_Factory implements Factory<RemoteEventRequestUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<RestDomainRepository> restDomainRepositoryProvider;

  public RemoteEventRequestUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<RestDomainRepository> restDomainRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.restDomainRepositoryProvider = restDomainRepositoryProvider;
  }

  @Override
  public RemoteEventRequestUseCase get() {
    // Argument order mirrors the RemoteEventRequestUseCase constructor: schedulers, then REST
    // repository. No instance survives between calls, so two calls return two objects.
    return new RemoteEventRequestUseCase(this.schedulersFacadeProvider.get(), this.restDomainRepositoryProvider.get());
  }

  public static RemoteEventRequestUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<RestDomainRepository> restDomainRepositoryProvider) {
    // Static shortcut equivalent to calling the public constructor.
    return new RemoteEventRequestUseCase_Factory(schedulersFacadeProvider, restDomainRepositoryProvider);
  }
}
