/*
 * Supplies an AgendaItemUseCase built from a schedulers facade and the sessions repository, each
 * fetched from its provider at the moment of construction.
 */
package com.quaderel.domain.agenda;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgendaItemFactory implements Factory {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<SessionsRepository> sessionsRepositoryProvider;

  /**
   * Unlike the check-in factories, the facade provider comes first here, and that order carries
   * through create and provideUseCase.
   */
  public AgendaItemFactory(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<SessionsRepository> sessionsRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.sessionsRepositoryProvider = sessionsRepositoryProvider;
  }

  @Override
  public Object get() {
    return provideUseCase();
  }

  /**
   * A new use case results from every call; nothing is kept between calls.
   */
  public AgendaItemUseCase provideUseCase() {
    return new AgendaItemUseCase(schedulersFacadeProvider.get(), sessionsRepositoryProvider.get());
  }

  public static AgendaItemFactory create(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<SessionsRepository> sessionsRepositoryProvider) {
    return new AgendaItemFactory(schedulersFacadeProvider, sessionsRepositoryProvider);
  }
}
