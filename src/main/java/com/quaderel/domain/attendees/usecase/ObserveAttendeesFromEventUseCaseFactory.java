/*
 * Supplies ObserveAttendeesFromEventUseCase to Dagger, pairing an AttendeeRepository with a
 * SchedulersFacade. Both come from providers that are kept from construction and read only in get.
 */
package com.quaderel.domain.attendees.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.AttendeeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ObserveAttendeesFromEventUseCaseFactory implements Factory<ObserveAttendeesFromEventUseCase> {
  private final Provider<AttendeeRepository> repositoryProvider;

  private final Provider<SchedulersFacade> schedulerProvider;

  public ObserveAttendeesFromEventUseCaseFactory(Provider<AttendeeRepository> repositoryProvider,
      Provider<SchedulersFacade> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ObserveAttendeesFromEventUseCase get() {
    // A new use case is returned on every call, built from one fetch of each provider, repository
    // first.
    return new ObserveAttendeesFromEventUseCase(repositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * Static entry equal to calling the constructor with the two providers.
   */
  public static ObserveAttendeesFromEventUseCaseFactory create(Provider<AttendeeRepository> repositoryProvider,
      Provider<SchedulersFacade> schedulerProvider) {
    return new ObserveAttendeesFromEventUseCaseFactory(repositoryProvider, schedulerProvider);
  }
}
