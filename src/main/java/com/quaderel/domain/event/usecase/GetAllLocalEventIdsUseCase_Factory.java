/*
 * Creates GetAllLocalEventIdsUseCase objects that depend on a schedulers facade and an events
 * repository. Both providers are stored untouched by the constructor and each is asked for its
 * value every time get is called.
 */
package com.quaderel.domain.event.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.EventsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetAllLocalEventIdsUseCase_Factory implements Factory<GetAllLocalEventIdsUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  public GetAllLocalEventIdsUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  @Override
  public GetAllLocalEventIdsUseCase get() {
    // Schedulers come first and the events repository second, matching the positional parameters
    // of the GetAllLocalEventIdsUseCase constructor. No result is cached between calls.
    return new GetAllLocalEventIdsUseCase(this.schedulersFacadeProvider.get(), this.eventsRepositoryProvider.get());
  }

  public static GetAllLocalEventIdsUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> eventsRepositoryProvider) {
    return new GetAllLocalEventIdsUseCase_Factory(schedulersFacadeProvider, eventsRepositoryProvider);
  }
}
