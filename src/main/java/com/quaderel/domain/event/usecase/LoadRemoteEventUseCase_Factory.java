/*
 * Supplies LoadRemoteEventUseCase objects backed by the REST domain repository and a schedulers
 * facade. Both providers are stored at construction and resolved lazily, once per get call, to
 * build a fresh instance.
 */
package com.quaderel.domain.event.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoadRemoteEventUseCase_Factory implements Factory<LoadRemoteEventUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<RestDomainRepository> restDomainRepositoryProvider;

  public LoadRemoteEventUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<RestDomainRepository> restDomainRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.restDomainRepositoryProvider = restDomainRepositoryProvider;
  }

  @Override
  public LoadRemoteEventUseCase get() {
    // Arguments follow the order schedulers, then REST repository, mirroring the
    // LoadRemoteEventUseCase constructor. No object is kept between calls.
    return new LoadRemoteEventUseCase(this.schedulersFacadeProvider.get(), this.restDomainRepositoryProvider.get());
  }

  public static LoadRemoteEventUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<RestDomainRepository> restDomainRepositoryProvider) {
    // Static entry point that simply forwards both providers to the constructor.
    return new LoadRemoteEventUseCase_Factory(schedulersFacadeProvider, restDomainRepositoryProvider);
  }
}
