/*
 * Produces an AgendaScheduleUseCase that depends on the speakers repository and the schedulers
 * facade, both resolved through providers only when a use case is built.
 */
package com.quaderel.domain.agenda;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SpeakersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AgendaScheduleFactory implements Factory {
  private final Provider<SpeakersRepository> speakersRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public AgendaScheduleFactory(Provider<SpeakersRepository> speakersRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.speakersRepositoryProvider = speakersRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  /**
   * Delegates to provideUseCase; the result is typed Object because the raw Factory interface is
   * implemented.
   */
  @Override
  public Object get() {
    return provideUseCase();
  }

  public AgendaScheduleUseCase provideUseCase() {
    return new AgendaScheduleUseCase(speakersRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  /**
   * Builds a new factory per call with the same two providers in the same order as the
   * constructor.
   */
  public static AgendaScheduleFactory create(
      Provider<SpeakersRepository> speakersRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new AgendaScheduleFactory(speakersRepositoryProvider, schedulersFacadeProvider);
  }
}
