/*
 * Supplies an AgendaNotesUseCase made from the schedulers facade and the sessions repository,
 * fetched through providers each time one is requested.
 */
package com.quaderel.domain.agenda.c.detail;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgendaNotesFactory implements Factory {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<SessionsRepository> sessionsRepositoryProvider;

  /**
   * The providers are kept as given; a null one is not detected until a use case is built, which
   * then throws NullPointerException.
   */
  public AgendaNotesFactory(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<SessionsRepository> sessionsRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.sessionsRepositoryProvider = sessionsRepositoryProvider;
  }

  @Override
  public Object get() {
    return provideUseCase();
  }

  /**
   * The facade is passed before the repository, and each call yields its own instance.
   */
  public AgendaNotesUseCase provideUseCase() {
    return new AgendaNotesUseCase(schedulersFacadeProvider.get(), sessionsRepositoryProvider.get());
  }

  public static AgendaNotesFactory create(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<SessionsRepository> sessionsRepositoryProvider) {
    return new AgendaNotesFactory(schedulersFacadeProvider, sessionsRepositoryProvider);
  }
}
