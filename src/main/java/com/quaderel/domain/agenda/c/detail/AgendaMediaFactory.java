package com.quaderel.domain.agenda.c.detail;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AgendaMediaUseCase. Each get() yields a new instance.
 */
public final class AgendaMediaFactory implements Factory {
  private final Provider<SchedulersFacade> sessionProvider;

  private final Provider<SessionsRepository> agendaRepositoryProvider;

  public AgendaMediaFactory(Provider<SchedulersFacade> sessionProvider,
      Provider<SessionsRepository> agendaRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.agendaRepositoryProvider = agendaRepositoryProvider;
  }

  @Override
  public Object get() {
    // Returns Object because Factory is implemented raw. provideUseCase() is the typed route.
    return provideUseCase();
  }

  public AgendaMediaUseCase provideUseCase() {
    // The schedulers go first, then the repository. Both providers are asked on every call.
    return new AgendaMediaUseCase(sessionProvider.get(), agendaRepositoryProvider.get());
  }

  public static AgendaMediaFactory create(Provider<SchedulersFacade> sessionProvider,
      Provider<SessionsRepository> agendaRepositoryProvider) {
    return new AgendaMediaFactory(sessionProvider, agendaRepositoryProvider);
  }
}
