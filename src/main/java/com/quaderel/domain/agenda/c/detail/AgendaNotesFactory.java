package com.quaderel.domain.agenda.c.detail;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AgendaNotesUseCase. Each get() creates a new instance, and nothing is cached.
 */
public final class AgendaNotesFactory implements Factory {
  private final Provider<SchedulersFacade> sessionProvider;

  private final Provider<SessionsRepository> agendaRepositoryProvider;

  public AgendaNotesFactory(Provider<SchedulersFacade> sessionProvider,
      Provider<SessionsRepository> agendaRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.agendaRepositoryProvider = agendaRepositoryProvider;
  }

  @Override
  public Object get() {
    // Returns Object because Factory is raw. provideUseCase() gives the typed result.
    return provideUseCase();
  }

  public AgendaNotesUseCase provideUseCase() {
    // The schedulers go first, then the repository.
    return new AgendaNotesUseCase(sessionProvider.get(), agendaRepositoryProvider.get());
  }

  public static AgendaNotesFactory create(Provider<SchedulersFacade> sessionProvider,
      Provider<SessionsRepository> agendaRepositoryProvider) {
    return new AgendaNotesFactory(sessionProvider, agendaRepositoryProvider);
  }
}
