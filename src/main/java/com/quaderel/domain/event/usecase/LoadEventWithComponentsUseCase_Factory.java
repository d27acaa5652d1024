/*
 * Creates LoadEventWithComponentsUseCase objects from a schedulers facade and an events
 * repository. Both providers are kept as final fields and dereferenced only inside get, so nothing
 * is fetched until a use case is requested, and every request gets its own instance.
 */
package com.quaderel.domain.event.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.EventsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoadEventWithComponentsUseCase_Factory implements Factory<LoadEventWithComponentsUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  public LoadEventWithComponentsUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  @Override
  public LoadEventWithComponentsUseCase get() {
    // Passes the schedulers facade first and the events repository second. A null provider given
    // at construction fails here with a NullPointerException.
    return new LoadEventWithComponentsUseCase(this.schedulersFacadeProvider.get(), this.eventsRepositoryProvider.get());
  }

  public static LoadEventWithComponentsUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider) {
    return new LoadEventWithComponentsUseCase_Factory(schedulersFacadeProvider, eventsRepositoryProvider);
  }
}
