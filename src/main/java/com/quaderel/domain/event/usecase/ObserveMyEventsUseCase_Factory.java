/*
 * Creates ObserveMyEventsUseCase objects from a schedulers facade and an events repository. The
 * two providers are captured by the constructor and called only in get, once per instance
 * produced.
 */
package com.quaderel.domain.event.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.EventsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ObserveMyEventsUseCase_Factory implements Factory<ObserveMyEventsUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  public ObserveMyEventsUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  @Override
  public ObserveMyEventsUseCase get() {
    // Returns a new instance per call. Any sharing of the repository is up to the provider, not to
    // this factory.
    return new ObserveMyEventsUseCase(this.schedulersFacadeProvider.get(), this.eventsRepositoryProvider.get());
  }

  public static ObserveMyEventsUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider) {
    // Forwards to the constructor unchanged.
    return new ObserveMyEventsUseCase_Factory(schedulersFacadeProvider, eventsRepositoryProvider);
  }
}
