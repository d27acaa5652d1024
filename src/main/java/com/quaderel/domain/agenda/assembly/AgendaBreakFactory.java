package com.quaderel.domain.agenda.assembly;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds an AgendaBreakUseCase, the same type that AgendaTrackFactory takes through its
 * speakerProvider.
 */
public final class AgendaBreakFactory implements Factory {
  private final Provider<SchedulersFacade> sessionProvider;

  private final Provider<SessionsRepository> agendaRepositoryProvider;

  public AgendaBreakFactory(Provider<SchedulersFacade> sessionProvider,
      Provider<SessionsRepository> agendaRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.agendaRepositoryProvider = agendaRepositoryProvider;
  }

  @Override
  public Object get() {
    return provideUseCase();
  }

  public AgendaBreakUseCase provideUseCase() {
    // The schedulers go first and the repository second. Each call produces a fresh instance.
    return new AgendaBreakUseCase(sessionProvider.get(), agendaRepositoryProvider.get());
  }

  public static AgendaBreakFactory create(Provider<SchedulersFacade> sessionProvider,
      Provider<SessionsRepository> agendaRepositoryProvider) {
    return new AgendaBreakFactory(sessionProvider, agendaRepositoryProvider);
  }
}
