package com.quaderel.domain.agenda.c.detail;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AgendaLinksUseCase from SessionsRepository. Each get() creates a new one.
 */
public final class AgendaLinksFactory implements Factory {
  private final Provider<SchedulersFacade> sessionProvider;

  private final Provider<SessionsRepository> agendaRepositoryProvider;

  public AgendaLinksFactory(Provider<SchedulersFacade> sessionProvider,
      Provider<SessionsRepository> agendaRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.agendaRepositoryProvider = agendaRepositoryProvider;
  }

  @Override
  public Object get() {
    // Factory is raw, so the result is Object. Use provideUseCase() for the typed value.
    return provideUseCase();
  }

  public AgendaLinksUseCase provideUseCase() {
    // The schedulers go first and the repository second, as the constructor expects.
    return new AgendaLinksUseCase(sessionProvider.get(), agendaRepositoryProvider.get());
  }

  public static AgendaLinksFactory create(Provider<SchedulersFacade> sessionProvider,
      Provider<SessionsRepository> agendaRepositoryProvider) {
    return new AgendaLinksFactory(sessionProvider, agendaRepositoryProvider);
  }
}
