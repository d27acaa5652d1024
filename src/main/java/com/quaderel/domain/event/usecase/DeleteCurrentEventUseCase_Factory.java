/*
 * Creates DeleteCurrentEventUseCase objects that need the schedulers facade, the storage
 * repository and the events repository. The three providers are held as final fields. On every get
 * call each provider is asked for a value, in the order schedulers, storage, events.
 */
package com.quaderel.domain.event.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.EventsRepository;
import com.quaderel.domain.repository.storage.StorageRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeleteCurrentEventUseCase_Factory implements Factory<DeleteCurrentEventUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<StorageRepository> storageRepositoryProvider;

  /**
   * Kept alongside the storage provider. Its value goes in as the third constructor argument,
   * after the storage repository.
   */
  private final Provider<EventsRepository> eventsRepositoryProvider;

  public DeleteCurrentEventUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<StorageRepository> storageRepositoryProvider, Provider<EventsRepository> eventsRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.storageRepositoryProvider = storageRepositoryProvider;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  @Override
  public DeleteCurrentEventUseCase get() {
    // The argument sequence here must track the DeleteCurrentEventUseCase constructor if that
    // constructor's parameters are ever reordered.
    return new DeleteCurrentEventUseCase(this.schedulersFacadeProvider.get(), this.storageRepositoryProvider.get(), this.eventsRepositoryProvider.get());
  }

  public static DeleteCurrentEventUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<StorageRepository> storageRepositoryProvider, Provider<EventsRepository> eventsRepositoryProvider) {
    // Static equivalent of the public constructor, so wiring code can use either one.
    return new DeleteCurrentEventUseCase_Factory(schedulersFacadeProvider, storageRepositoryProvider, eventsRepositoryProvider);
  }
}
