/*
 * Supplies RemoteEventCommandUseCase objects that depend on a schedulers facade and the REST
 * domain repository. The constructor only stores the two providers. Each get call resolves both
 * and builds a separate instance.
 */
package com.quaderel.domain.event.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoteEventCommandUseCase_Factory implements Factory<RemoteEventCommandUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<RestDomainRepository> restDomainRepositoryProvider;

  public RemoteEventCommandUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<RestDomainRepository> restDomainRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.restDomainRepositoryProvider = restDomainRepositoryProvider;
  }

  @Override
  public RemoteEventCommandUseCase get() {
    // A fresh use case per call. If the constructor's parameter order changes, this argument list
    // has to change with it: schedulers first, then the REST repository.
    return new RemoteEventCommandUseCase(this.schedulersFacadeProvider.get(), this.restDomainRepositoryProvider.get());
  }

  public static RemoteEventCommandUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<RestDomainRepository> restDomainRepositoryProvider) {
    // Static form of the constructor, taking identical provider arguments in the same order.
    return new RemoteEventCommandUseCase_Factory(schedulersFacadeProvider, restDomainRepositoryProvider);
  }
}
