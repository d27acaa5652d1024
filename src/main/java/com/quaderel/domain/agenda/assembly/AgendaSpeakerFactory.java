/*
 * Creates an AgendaSpeakerUseCase from the schedulers facade and the sessions repository, looking
 * both up through providers when the use case is built.
 */
package com.quaderel.domain.agenda.assembly;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgendaSpeakerFactory implements Factory {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<SessionsRepository> sessionsRepositoryProvider;

  /**
   * Stores the providers without calling or checking them; a null provider only fails once
   * provideUseCase runs.
   */
  public AgendaSpeakerFactory(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<SessionsRepository> sessionsRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.sessionsRepositoryProvider = sessionsRepositoryProvider;
  }

  @Override
  public Object get() {
    return provideUseCase();
  }

  /**
   * Produces a separate instance on each call, facade first and repository second.
   */
  public AgendaSpeakerUseCase provideUseCase() {
    return new AgendaSpeakerUseCase(schedulersFacadeProvider.get(), sessionsRepositoryProvider.get());
  }

  /**
   * A plain alternative to the constructor with the same parameter order.
   */
  public static AgendaSpeakerFactory create(Provider<SchedulersFacade> schedulersFacadeProvider,
      Provider<SessionsRepository> sessionsRepositoryProvider) {
    return new AgendaSpeakerFactory(schedulersFacadeProvider, sessionsRepositoryProvider);
  }
}
