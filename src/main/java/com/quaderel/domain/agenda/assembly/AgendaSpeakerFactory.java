package com.quaderel.domain.agenda.assembly;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AgendaSpeakerUseCase from SessionsRepository, not SpeakersRepository. Each get() makes
 * a new one.
 */
public final class AgendaSpeakerFactory implements Factory {
  private final Provider<SchedulersFacade> sessionProvider;

  private final Provider<SessionsRepository> agendaRepositoryProvider;

  public AgendaSpeakerFactory(Provider<SchedulersFacade> sessionProvider,
      Provider<SessionsRepository> agendaRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.agendaRepositoryProvider = agendaRepositoryProvider;
  }

  @Override
  public Object get() {
    // Returns Object because Factory is implemented raw.
    return provideUseCase();
  }

  public AgendaSpeakerUseCase provideUseCase() {
    // The schedulers go first and the repository second.
    return new AgendaSpeakerUseCase(sessionProvider.get(), agendaRepositoryProvider.get());
  }

  public static AgendaSpeakerFactory create(Provider<SchedulersFacade> sessionProvider,
      Provider<SessionsRepository> agendaRepositoryProvider) {
    return new AgendaSpeakerFactory(sessionProvider, agendaRepositoryProvider);
  }
}
