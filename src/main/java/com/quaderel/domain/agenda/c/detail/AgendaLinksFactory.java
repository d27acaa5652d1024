/*
 * Produces an AgendaLinksUseCase from a schedulers facade and the sessions repository, resolving
 * both through providers only at build time.
 */
package com.quaderel.domain.agenda.c.detail;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgendaLinksFactory implements Factory {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<SessionsRepository> sessionsRepositoryProvider;

  /**
   * No provider is invoked here, so constructing the factory has no effect on the repository or
   * facade.
   */
  public AgendaLinksFactory(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<SessionsRepository> sessionsRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.sessionsRepositoryProvider = sessionsRepositoryProvider;
  }

  @Override
  public Object get() {
    return provideUseCase();
  }

  /**
   * Facade first, repository second; a fresh instance results from each call.
   */
  public AgendaLinksUseCase provideUseCase() {
    return new AgendaLinksUseCase(schedulersFacadeProvider.get(), sessionsRepositoryProvider.get());
  }

  /**
   * Forwards to the constructor; nothing is cached.
   */
  public static AgendaLinksFactory create(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<SessionsRepository> sessionsRepositoryProvider) {
    return new AgendaLinksFactory(schedulersFacadeProvider, sessionsRepositoryProvider);
  }
}
