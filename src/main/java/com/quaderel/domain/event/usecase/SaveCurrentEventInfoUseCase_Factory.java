/*
 * Produces SaveCurrentEventInfoUseCase objects from a schedulers facade and a storage repository.
 * Because this class implements Factory, it can fill the SaveCurrentEventInfoUseCase provider slot
 * that SetAsCurrentEventUseCase_Factory takes.
 */
package com.quaderel.domain.event.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.StorageRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SaveCurrentEventInfoUseCase_Factory implements Factory<SaveCurrentEventInfoUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<StorageRepository> storageRepositoryProvider;

  public SaveCurrentEventInfoUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<StorageRepository> storageRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  @Override
  public SaveCurrentEventInfoUseCase get() {
    // Both providers are resolved on every call, and a new use case is built each time. The
    // schedulers facade comes first and the storage repository second.
    return new SaveCurrentEventInfoUseCase(this.schedulersFacadeProvider.get(), this.storageRepositoryProvider.get());
  }

  public static SaveCurrentEventInfoUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<StorageRepository> storageRepositoryProvider) {
    // Static counterpart of the constructor, with the same arguments in the same order.
    return new SaveCurrentEventInfoUseCase_Factory(schedulersFacadeProvider, storageRepositoryProvider);
  }
}
