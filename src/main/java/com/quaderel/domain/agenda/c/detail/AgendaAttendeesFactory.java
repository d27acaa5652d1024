package com.quaderel.domain.agenda.c.detail;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AgendaAttendeesUseCase from SessionsRepository. Nothing is kept between calls.
 */
public final class AgendaAttendeesFactory implements Factory {
  private final Provider<SchedulersFacade> sessionProvider;

  private final Provider<SessionsRepository> agendaRepositoryProvider;

  public AgendaAttendeesFactory(Provider<SchedulersFacade> sessionProvider,
      Provider<SessionsRepository> agendaRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.agendaRepositoryProvider = agendaRepositoryProvider;
  }

  @Override
  public Object get() {
    // Factory is raw, so callers get Object and must cast, or call provideUseCase() instead.
    return provideUseCase();
  }

  public AgendaAttendeesUseCase provideUseCase() {
    // The schedulers go first and the repository second, matching the constructor.
    return new AgendaAttendeesUseCase(sessionProvider.get(), agendaRepositoryProvider.get());
  }

  public static AgendaAttendeesFactory create(Provider<SchedulersFacade> sessionProvider,
      Provider<SessionsRepository> agendaRepositoryProvider) {
    return new AgendaAttendeesFactory(sessionProvider, agendaRepositoryProvider);
  }
}
