/*
 * Produces ObserveEventWithComponentsUseCase objects from a schedulers facade and an events
 * repository. Both dependencies come from providers held in final fields. Each get call resolves
 * the two providers and constructs a separate use case, so callers never share an instance through
 * this factory.
 */
package com.quaderel.domain.event.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.EventsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ObserveEventWithComponentsUseCase_Factory implements Factory<ObserveEventWithComponentsUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  public ObserveEventWithComponentsUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  @Override
  public ObserveEventWithComponentsUseCase get() {
    // Schedulers first, events repository second, matching the target constructor. A null provider
    // is only detected here, when get is called.
    return new ObserveEventWithComponentsUseCase(this.schedulersFacadeProvider.get(), this.eventsRepositoryProvider.get());
  }

  public static ObserveEventWithComponentsUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider) {
    // Static equivalent of the constructor, taking the same providers in the same order.
    return new ObserveEventWithComponentsUseCase_Factory(schedulersFacadeProvider, eventsRepositoryProvider);
  }
}
