package com.quaderel.domain.agenda.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AgendaSessionUseCase from SessionsRepository. Each get() returns a fresh instance.
 */
public final class AgendaSessionFactory implements Factory {
  private final Provider<SessionsRepository> repositoryProvider;

  private final Provider<SchedulersFacade> sessionProvider;

  public AgendaSessionFactory(Provider<SessionsRepository> repositoryProvider,
      Provider<SchedulersFacade> sessionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Object get() {
    // Returns Object because Factory is implemented raw.
    return provideUseCase();
  }

  public AgendaSessionUseCase provideUseCase() {
    // The repository goes first, then the schedulers, as in the check-in factories.
    return new AgendaSessionUseCase(repositoryProvider.get(), sessionProvider.get());
  }

  public static AgendaSessionFactory create(Provider<SessionsRepository> repositoryProvider,
      Provider<SchedulersFacade> sessionProvider) {
    return new AgendaSessionFactory(repositoryProvider, sessionProvider);
  }
}
