/*
 * Supplies LoadAttendeesFromAgendaSessionUseCase to Dagger by pairing an AttendeeRepository with a
 * SchedulersFacade. Both come from providers held since construction, and neither is fetched until
 * get runs.
 */
package com.quaderel.domain.attendees.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.AttendeeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LoadAttendeesFromAgendaSessionUseCaseFactory implements Factory<LoadAttendeesFromAgendaSessionUseCase> {
  private final Provider<AttendeeRepository> repositoryProvider;

  private final Provider<SchedulersFacade> schedulerProvider;

  public LoadAttendeesFromAgendaSessionUseCaseFactory(Provider<AttendeeRepository> repositoryProvider,
      Provider<SchedulersFacade> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LoadAttendeesFromAgendaSessionUseCase get() {
    // Each call asks both providers once and returns a new use case, passing the repository first
    // and the scheduler second.
    return new LoadAttendeesFromAgendaSessionUseCase(repositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * Static shortcut equal to calling the constructor with the same two providers.
   */
  public static LoadAttendeesFromAgendaSessionUseCaseFactory create(Provider<AttendeeRepository> repositoryProvider,
      Provider<SchedulersFacade> schedulerProvider) {
    return new LoadAttendeesFromAgendaSessionUseCaseFactory(repositoryProvider, schedulerProvider);
  }
}
