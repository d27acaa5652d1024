/*
 * Supplies LoadAttendeesFromComponentUseCase to Dagger by pairing an AttendeeRepository with a
 * SchedulersFacade. The two providers are kept from construction and consulted only in get.
 */
package com.quaderel.domain.attendees.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.AttendeeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LoadAttendeesFromComponentUseCaseFactory implements Factory<LoadAttendeesFromComponentUseCase> {
  private final Provider<AttendeeRepository> repositoryProvider;

  private final Provider<SchedulersFacade> schedulerProvider;

  public LoadAttendeesFromComponentUseCaseFactory(Provider<AttendeeRepository> repositoryProvider,
      Provider<SchedulersFacade> schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LoadAttendeesFromComponentUseCase get() {
    // Every call fetches the repository and the scheduler once each and builds a fresh use case;
    // this factory keeps no instance between calls.
    return new LoadAttendeesFromComponentUseCase(repositoryProvider.get(), schedulerProvider.get());
  }

  /**
   * Static helper that gives the same result as the constructor.
   */
  public static LoadAttendeesFromComponentUseCaseFactory create(Provider<AttendeeRepository> repositoryProvider,
      Provider<SchedulersFacade> schedulerProvider) {
    return new LoadAttendeesFromComponentUseCaseFactory(repositoryProvider, schedulerProvider);
  }
}
