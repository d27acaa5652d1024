/*
 * Supplies LoadUnavailabilityUseCase objects to Dagger from three providers: the unavailability
 * repository, the events repository and the schedulers facade. The constructor or the static
 * create only stores them. Each get passes to newInstance, which resolves all three at that
 * moment, in that order, and builds a new use case, so no instance is cached here.
 */
package com.quaderel.domain.unavailability.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.EventsRepository;
import com.quaderel.domain.repository.storage.UnavailabilityRepository;

import javax.inject.Provider;

public final class SessionFactoryA implements dagger.internal.Factory {
  private final Provider<UnavailabilityRepository> unavailabilityRepository;

  private final Provider<EventsRepository> eventsRepository;

  private final Provider<SchedulersFacade> schedulersFacade;

  public SessionFactoryA(Provider<UnavailabilityRepository> unavailabilityRepository,
      Provider<EventsRepository> eventsRepository,
      Provider<SchedulersFacade> schedulersFacade) {
    this.unavailabilityRepository = unavailabilityRepository;
    this.eventsRepository = eventsRepository;
    this.schedulersFacade = schedulersFacade;
  }

  @Override
  public Object get() {
    return newInstance();
  }

  /**
   * The three arguments keep the use case constructor's order: unavailability repository, events
   * repository, then schedulers.
   */
  public LoadUnavailabilityUseCase newInstance() {
    return new LoadUnavailabilityUseCase(
        unavailabilityRepository.get(),
        eventsRepository.get(),
        schedulersFacade.get()
    );
  }

  public static SessionFactoryA create(
      Provider<UnavailabilityRepository> unavailabilityRepository,
      Provider<EventsRepository> eventsRepository,
      Provider<SchedulersFacade> schedulersFacade) {
    return new SessionFactoryA(
        unavailabilityRepository,
        eventsRepository,
        schedulersFacade
    );
  }
}
