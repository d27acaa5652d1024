/*
 * Makes LoadMyEventsUseCase objects from a schedulers facade and an events repository, each read
 * from its provider when get is called. The constructor does no work beyond storing the two
 * providers.
 */
package com.quaderel.domain.event.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.EventsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoadMyEventsUseCase_Factory implements Factory<LoadMyEventsUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  public LoadMyEventsUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  @Override
  public LoadMyEventsUseCase get() {
    // Builds a new use case on every call. Sharing of the underlying repository depends entirely
    // on what the events repository provider returns.
    return new LoadMyEventsUseCase(this.schedulersFacadeProvider.get(), this.eventsRepositoryProvider.get());
  }

  public static LoadMyEventsUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider) {
    return new LoadMyEventsUseCase_Factory(schedulersFacadeProvider, eventsRepositoryProvider);
  }
}
