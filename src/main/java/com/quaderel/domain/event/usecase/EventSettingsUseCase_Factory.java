/*
 * Makes EventSettingsUseCase objects from a schedulers facade and an events repository. The
 * providers are captured at construction and resolved lazily, once per get call, so no dependency
 * is fetched until a use case is actually requested.
 */
package com.quaderel.domain.event.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.EventsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventSettingsUseCase_Factory implements Factory<EventSettingsUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  public EventSettingsUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  @Override
  public EventSettingsUseCase get() {
    // A new EventSettingsUseCase is built on each call. Arguments go in the same order as the
    // fields: schedulers first, then the events repository.
    return new EventSettingsUseCase(this.schedulersFacadeProvider.get(), this.eventsRepositoryProvider.get());
  }

  public static EventSettingsUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider) {
    return new EventSettingsUseCase_Factory(schedulersFacadeProvider, eventsRepositoryProvider);
  }
}
