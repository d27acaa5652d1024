/*
 * Supplies LoadAttendeesFromEventUseCase to Dagger, built from an AttendeeRepository and a
 * SchedulersFacade. Both are taken from providers stored at construction.
 */
package com.quaderel.domain.attendees.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.AttendeeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LoadAttendeesFromEventUseCaseFactory implements Factory<LoadAttendeesFromEventUseCase> {
  private final Provider<AttendeeRepository> repositoryProvider;

  private final Provider<SchedulersFacade> schedulerProvider;

  public LoadAttendeesFromEventUseCaseFactory(Provider<AttendeeRepository> repositoryProvider,
      Provider<SchedulersFacade> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LoadAttendeesFromEventUseCase get() {
    // A new use case is created on each call, with the repository as the first argument and the
    // scheduler as the second; nothing is cached here.
    return new LoadAttendeesFromEventUseCase(repositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * Static entry equivalent to the constructor with these two providers.
   */
  public static LoadAttendeesFromEventUseCaseFactory create(Provider<AttendeeRepository> repositoryProvider,
      Provider<SchedulersFacade> schedulerProvider) {
    return new LoadAttendeesFromEventUseCaseFactory(repositoryProvider, schedulerProvider);
  }
}
