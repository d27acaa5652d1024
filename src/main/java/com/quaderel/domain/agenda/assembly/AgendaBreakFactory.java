/*
 * Supplies AgendaBreakUseCase instances made from a schedulers facade and the sessions repository;
 * AgendaTrackFactory takes a provider of this same use case type as one of its inputs.
 */
package com.quaderel.domain.agenda.assembly;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgendaBreakFactory implements Factory {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<SessionsRepository> sessionsRepositoryProvider;

  public AgendaBreakFactory(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<SessionsRepository> sessionsRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.sessionsRepositoryProvider = sessionsRepositoryProvider;
  }

  @Override
  public Object get() {
    return provideUseCase();
  }

  /**
   * Calls each provider once per invocation, so any failure inside a provider surfaces here rather
   * than when the factory is created.
   */
  public AgendaBreakUseCase provideUseCase() {
    return new AgendaBreakUseCase(schedulersFacadeProvider.get(), sessionsRepositoryProvider.get());
  }

  /**
   * Only forwards to the constructor.
   */
  public static AgendaBreakFactory create(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<SessionsRepository> sessionsRepositoryProvider) {
    return new AgendaBreakFactory(schedulersFacadeProvider, sessionsRepositoryProvider);
  }
}
