/*
 * Supplies ObserveAttendeesFromComponentUseCase to Dagger from an AttendeeRepository and a
 * SchedulersFacade. Each comes from a provider stored when the factory is built.
 */
package com.quaderel.domain.attendees.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.AttendeeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ObserveAttendeesFromComponentUseCaseFactory implements Factory<ObserveAttendeesFromComponentUseCase> {
  private final Provider<AttendeeRepository> repositoryProvider;

  private final Provider<SchedulersFacade> schedulerProvider;

  public ObserveAttendeesFromComponentUseCaseFactory(Provider<AttendeeRepository> repositoryProvider,
      Provider<SchedulersFacade> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ObserveAttendeesFromComponentUseCase get() {
    // Each call builds a fresh use case, asking each provider once, with the repository as the
    // first argument and the scheduler as the second.
    return new ObserveAttendeesFromComponentUseCase(repositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * Static helper with the same effect as the constructor.
   */
  public static ObserveAttendeesFromComponentUseCaseFactory create(Provider<AttendeeRepository> repositoryProvider,
      Provider<SchedulersFacade> schedulerProvider) {
    return new ObserveAttendeesFromComponentUseCaseFactory(repositoryProvider, schedulerProvider);
  }
}
