/*
 * Supplies GetCurrentEventUseCase objects that read from both the storage repository and the
 * events repository, with a schedulers facade as the first dependency. The constructor stores all
 * three providers. get resolves them in field order and hands the values to a new instance each
 * time.
 */
package com.quaderel.domain.event.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.EventsRepository;
import com.quaderel.domain.repository.storage.StorageRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetCurrentEventUseCase_Factory implements Factory<GetCurrentEventUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<StorageRepository> storageRepositoryProvider;

  /**
   * Its value is the third constructor argument, following the storage repository.
   */
  private final Provider<EventsRepository> eventsRepositoryProvider;

  public GetCurrentEventUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<StorageRepository> storageRepositoryProvider, Provider<EventsRepository> eventsRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.storageRepositoryProvider = storageRepositoryProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  @Override
  public GetCurrentEventUseCase get() {
    // Every call resolves all three providers again and builds a separate use case. Reordering
    // these arguments would have to follow any change to the GetCurrentEventUseCase constructor's
    // parameter order.
    return new GetCurrentEventUseCase(this.schedulersFacadeProvider.get(), this.storageRepositoryProvider.get(), this.eventsRepositoryProvider.get());
  }

  public static GetCurrentEventUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<StorageRepository> storageRepositoryProvider, Provider<EventsRepository> eventsRepositoryProvider) {
    // Static counterpart of the constructor, taking the same three providers in the same order.
    return new GetCurrentEventUseCase_Factory(schedulersFacadeProvider, storageRepositoryProvider, eventsRepositoryProvider);
  }
}
