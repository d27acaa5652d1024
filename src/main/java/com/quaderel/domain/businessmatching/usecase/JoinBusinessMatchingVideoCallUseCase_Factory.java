/*
 * Builds JoinBusinessMatchingVideoCallUseCase instances for Dagger from two providers. Each get()
 * asks both providers for a value and constructs a new use case. Whether the repository and
 * schedulers are shared between instances therefore depends on the providers, not on this class.
 */
package com.quaderel.domain.businessmatching.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class JoinBusinessMatchingVideoCallUseCase_Factory implements Factory<JoinBusinessMatchingVideoCallUseCase> {
  private final Provider<RestDomainRepository> restDomainRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public JoinBusinessMatchingVideoCallUseCase_Factory(Provider<RestDomainRepository> restDomainRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.restDomainRepositoryProvider = restDomainRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public JoinBusinessMatchingVideoCallUseCase get() {
    // The repository comes first because that order matches the use case's constructor parameters.
    return new JoinBusinessMatchingVideoCallUseCase(this.restDomainRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  /**
   * A static creator equivalent to calling the constructor with the same two providers.
   */
  public static JoinBusinessMatchingVideoCallUseCase_Factory create(Provider<RestDomainRepository> restDomainRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new JoinBusinessMatchingVideoCallUseCase_Factory(restDomainRepositoryProvider, schedulersFacadeProvider);
  }
}
