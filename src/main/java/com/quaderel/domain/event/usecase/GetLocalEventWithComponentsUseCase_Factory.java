/*
 * Produces GetLocalEventWithComponentsUseCase objects from a schedulers facade and an events
 * repository. The providers are captured at construction and consulted only in get, once per
 * request, so each request yields an independently built use case.
 */
package com.quaderel.domain.event.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.EventsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetLocalEventWithComponentsUseCase_Factory implements Factory<GetLocalEventWithComponentsUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  public GetLocalEventWithComponentsUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  @Override
  public GetLocalEventWithComponentsUseCase get() {
    // Schedulers go in before the events repository, matching the constructor's parameter order.
    // No instance is reused between calls.
    return new GetLocalEventWithComponentsUseCase(this.schedulersFacadeProvider.get(), this.eventsRepositoryProvider.get());
  }

  public static GetLocalEventWithComponentsUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider) {
    // Static shortcut that forwards both providers to the constructor unchanged.
    return new GetLocalEventWithComponentsUseCase_Factory(schedulersFacadeProvider, eventsRepositoryProvider);
  }
}
