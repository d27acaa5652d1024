/*
 * Supplies ClearCurrentEventUseCase objects built from a schedulers facade and a storage
 * repository, each taken from its own provider. Both providers are stored as final fields and read
 * only inside get, once per call.
 */
package com.quaderel.domain.event.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.StorageRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClearCurrentEventUseCase_Factory implements Factory<ClearCurrentEventUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<StorageRepository> storageRepositoryProvider;

  public ClearCurrentEventUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<StorageRepository> storageRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  @Override
  public ClearCurrentEventUseCase get() {
    // No instance is cached, so every call yields a new use case. A null provider passed to the
    // constructor is not rejected there; it surfaces here as a NullPointerException.
    return new ClearCurrentEventUseCase(this.schedulersFacadeProvider.get(), this.storageRepositoryProvider.get());
  }

  public static ClearCurrentEventUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<StorageRepository> storageRepositoryProvider) {
    return new ClearCurrentEventUseCase_Factory(schedulersFacadeProvider, storageRepositoryProvider);
  }
}
