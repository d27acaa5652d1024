/*
 * Produces DeleteEventsUseCase objects from a schedulers facade and an events repository, both
 * read from their providers whenever get runs. Because this class implements Factory, it can serve
 * as the DeleteEventsUseCase provider that AttendEventUseCase_Factory expects.
 */
package com.quaderel.domain.event.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.EventsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeleteEventsUseCase_Factory implements Factory<DeleteEventsUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  public DeleteEventsUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  @Override
  public DeleteEventsUseCase get() {
    // Two calls return two distinct use case objects. Whether they share the same repository
    // depends only on what the providers return.
    return new DeleteEventsUseCase(this.schedulersFacadeProvider.get(), this.eventsRepositoryProvider.get());
  }

  public static DeleteEventsUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider) {
    return new DeleteEventsUseCase_Factory(schedulersFacadeProvider, eventsRepositoryProvider);
  }
}
