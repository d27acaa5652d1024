/*
 * Dagger Factory whose get() builds a LoadBusinessMatchingComponentsUseCase from a
 * scheduler-facade provider and an EventsRepository provider, reading both providers only inside
 * get().
 */
package com.quaderel.domain.component.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.EventsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class IsComponentEnabledUseCase_Factory implements Factory<LoadBusinessMatchingComponentsUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  public IsComponentEnabledUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  @Override
  public LoadBusinessMatchingComponentsUseCase get() {
    // Creates a new instance on every call; no instance is kept between calls.
    return new LoadBusinessMatchingComponentsUseCase(this.schedulersFacadeProvider.get(), this.eventsRepositoryProvider.get());
  }

  /**
   * Static creator that only stores the providers.
   */
  public static IsComponentEnabledUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider) {
    return new IsComponentEnabledUseCase_Factory(schedulersFacadeProvider, eventsRepositoryProvider);
  }
}
