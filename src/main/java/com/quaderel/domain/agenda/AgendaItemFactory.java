package com.quaderel.domain.agenda;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AgendaItemUseCase. The schedulers come first here, the reverse of the check-in
 * factories.
 */
public final class AgendaItemFactory implements Factory {
  private final Provider<SchedulersFacade> sessionProvider;

  private final Provider<SessionsRepository> agendaRepositoryProvider;

  public AgendaItemFactory(Provider<SchedulersFacade> sessionProvider,
      Provider<SessionsRepository> agendaRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.agendaRepositoryProvider = agendaRepositoryProvider;
  }

  @Override
  public Object get() {
    return provideUseCase();
  }

  public AgendaItemUseCase provideUseCase() {
    // Schedulers then repository, matching AgendaItemUseCase's constructor. Each call yields a new
    // instance.
    return new AgendaItemUseCase(sessionProvider.get(), agendaRepositoryProvider.get());
  }

  public static AgendaItemFactory create(Provider<SchedulersFacade> sessionProvider,
      Provider<SessionsRepository> agendaRepositoryProvider) {
    return new AgendaItemFactory(sessionProvider, agendaRepositoryProvider);
  }
}
