/*
 * Creates an AgendaMediaUseCase backed by the sessions repository and the schedulers facade, each
 * obtained from its own provider when the use case is built.
 */
package com.quaderel.domain.agenda.c.detail;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgendaMediaFactory implements Factory {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<SessionsRepository> sessionsRepositoryProvider;

  public AgendaMediaFactory(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<SessionsRepository> sessionsRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.sessionsRepositoryProvider = sessionsRepositoryProvider;
  }

  /**
   * Returns Object, so callers using this path need a cast to AgendaMediaUseCase.
   */
  @Override
  public Object get() {
    return provideUseCase();
  }

  /**
   * Asks each provider once per call and constructs a new use case every time.
   */
  public AgendaMediaUseCase provideUseCase() {
    return new AgendaMediaUseCase(schedulersFacadeProvider.get(), sessionsRepositoryProvider.get());
  }

  /**
   * Same parameter order as the constructor.
   */
  public static AgendaMediaFactory create(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<SessionsRepository> sessionsRepositoryProvider) {
    return new AgendaMediaFactory(schedulersFacadeProvider, sessionsRepositoryProvider);
  }
}
