/*
 * Builds an AgendaSessionUseCase from the sessions repository and the schedulers facade, resolving
 * both from providers whenever a use case is requested.
 */
package com.quaderel.domain.agenda.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgendaSessionFactory implements Factory {
  private final Provider<SessionsRepository> repositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  /**
   * Unlike most other agenda factories that take the sessions repository, this one lists the
   * repository provider before the facade.
   */
  public AgendaSessionFactory(Provider<SessionsRepository> repositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public Object get() {
    return provideUseCase();
  }

  /**
   * Each call constructs a new use case from one fresh get on each provider.
   */
  public AgendaSessionUseCase provideUseCase() {
    return new AgendaSessionUseCase(repositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static AgendaSessionFactory create(Provider<SessionsRepository> repositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new AgendaSessionFactory(repositoryProvider, schedulersFacadeProvider);
  }
}
