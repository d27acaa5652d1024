/*
 * Dagger factory for LaunchOnBoardingUseCase, a type imported from the factories package. The
 * constructor, or create, stores one provider for the scheduler facade and one for the storage
 * repository. Each get asks both providers for values and builds a new use case from them.
 */
package com.quaderel.domain.onboarding;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.factories.LaunchOnBoardingUseCase;
import com.quaderel.domain.repository.storage.StorageRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LaunchOnBoardingUseCase_Factory implements Factory<LaunchOnBoardingUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<StorageRepository> storageRepositoryProvider;

  public LaunchOnBoardingUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<StorageRepository> storageRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  /**
   * Builds a new instance on every call, so this factory shares none; the facade is passed first,
   * then the repository.
   */
  @Override
  public LaunchOnBoardingUseCase get() {
    return new LaunchOnBoardingUseCase(this.schedulersFacadeProvider.get(), this.storageRepositoryProvider.get());
  }

  public static LaunchOnBoardingUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<StorageRepository> storageRepositoryProvider) {
    return new LaunchOnBoardingUseCase_Factory(schedulersFacadeProvider, storageRepositoryProvider);
  }
}
