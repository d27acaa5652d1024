/*
 * Dagger Factory for GetAttendeeComponentsFromEventUseCase: it keeps a scheduler-facade provider
 * and an EventsRepository provider and resolves both only when get() runs.
 */
package com.quaderel.domain.component.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.EventsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetAttendeeComponentsFromEventUseCase_Factory implements Factory<GetAttendeeComponentsFromEventUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  public GetAttendeeComponentsFromEventUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  /**
   * Builds a fresh use case on each call from whatever the providers return at that moment;
   * nothing is cached between calls.
   */
  @Override
  public GetAttendeeComponentsFromEventUseCase get() {
    return new GetAttendeeComponentsFromEventUseCase(this.schedulersFacadeProvider.get(), this.eventsRepositoryProvider.get());
  }

  /**
   * Static creator that only wraps the two providers and calls neither.
   */
  public static GetAttendeeComponentsFromEventUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider) {
    return new GetAttendeeComponentsFromEventUseCase_Factory(schedulersFacadeProvider, eventsRepositoryProvider);
  }
}
