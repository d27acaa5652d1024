/*
 * A Dagger factory for AgendaService. It holds a provider for each constructor argument and
 * resolves both providers only when an instance is requested.
 */
package com.quaderel.domain.agenda;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AgendaService_Factory implements Factory<AgendaService> {
  private final Provider<SessionsRepository> sessionsRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public AgendaService_Factory(Provider<SessionsRepository> sessionsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.sessionsRepositoryProvider = sessionsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public AgendaService get() {
    // Each call builds a new AgendaService from whatever the providers return at that moment.
    // Values are not cached.
    return new AgendaService(this.sessionsRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  /**
   * A static alternative to the constructor, taking the providers in the same order.
   */
  public static AgendaService_Factory create(Provider<SessionsRepository> sessionsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new AgendaService_Factory(sessionsRepositoryProvider, schedulersFacadeProvider);
  }
}
