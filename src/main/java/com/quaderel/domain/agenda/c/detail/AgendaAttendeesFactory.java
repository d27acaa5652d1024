/*
 * Supplies an AgendaAttendeesUseCase wired to the schedulers facade and the sessions repository,
 * both taken from providers when a use case is requested.
 */
package com.quaderel.domain.agenda.c.detail;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgendaAttendeesFactory implements Factory {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<SessionsRepository> sessionsRepositoryProvider;

  public AgendaAttendeesFactory(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<SessionsRepository> sessionsRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.sessionsRepositoryProvider = sessionsRepositoryProvider;
  }

  /**
   * Builds exactly as provideUseCase does, but the result is typed Object because the raw Factory
   * interface is implemented.
   */
  @Override
  public Object get() {
    return provideUseCase();
  }

  /**
   * Every call constructs a new use case; whether the sessions repository is shared depends on its
   * provider's binding.
   */
  public AgendaAttendeesUseCase provideUseCase() {
    return new AgendaAttendeesUseCase(schedulersFacadeProvider.get(), sessionsRepositoryProvider.get());
  }

  public static AgendaAttendeesFactory create(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<SessionsRepository> sessionsRepositoryProvider) {
    return new AgendaAttendeesFactory(schedulersFacadeProvider, sessionsRepositoryProvider);
  }
}
