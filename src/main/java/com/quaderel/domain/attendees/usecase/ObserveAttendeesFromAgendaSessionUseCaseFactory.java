/*
 * Supplies ObserveAttendeesFromAgendaSessionUseCase to Dagger by combining an AttendeeRepository
 * and a SchedulersFacade. Both are obtained from providers held since construction, and the
 * providers are read only when get is called.
 */
package com.quaderel.domain.attendees.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.AttendeeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ObserveAttendeesFromAgendaSessionUseCaseFactory implements Factory<ObserveAttendeesFromAgendaSessionUseCase> {
  private final Provider<AttendeeRepository> repositoryProvider;

  private final Provider<SchedulersFacade> schedulerProvider;

  public ObserveAttendeesFromAgendaSessionUseCaseFactory(Provider<AttendeeRepository> repositoryProvider,
      Provider<SchedulersFacade> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ObserveAttendeesFromAgendaSessionUseCase get() {
    // Each call reads both providers once and returns a new use case, repository first and
    // scheduler second.
    return new ObserveAttendeesFromAgendaSessionUseCase(repositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * Static shortcut that gives the same result as calling the constructor with the same providers.
   */
  public static ObserveAttendeesFromAgendaSessionUseCaseFactory create(Provider<AttendeeRepository> repositoryProvider,
      Provider<SchedulersFacade> schedulerProvider) {
    return new ObserveAttendeesFromAgendaSessionUseCaseFactory(repositoryProvider, schedulerProvider);
  }
}
