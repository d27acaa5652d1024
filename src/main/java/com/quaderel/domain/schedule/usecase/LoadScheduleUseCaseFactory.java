/*
 * Lets Dagger build LoadScheduleUseCase from a map repository provider and a schedulers facade
 * provider. There is no newInstance here: get resolves both providers and constructs the use case
 * itself, so each request yields a new object. create wraps the two providers in a new factory.
 */
package com.quaderel.domain.schedule.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.InteractiveMapRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoadScheduleUseCaseFactory implements Factory<LoadScheduleUseCase> {
  private final Provider<InteractiveMapRepository> interactiveMapRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public LoadScheduleUseCaseFactory(Provider<InteractiveMapRepository> interactiveMapRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.interactiveMapRepositoryProvider = interactiveMapRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public LoadScheduleUseCase get() {
    // The repository goes first and the facade second, as the constructor expects, and nothing
    // resolved here is kept.
    return new LoadScheduleUseCase(this.interactiveMapRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  public static LoadScheduleUseCaseFactory create(Provider<InteractiveMapRepository> interactiveMapRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new LoadScheduleUseCaseFactory(interactiveMapRepositoryProvider, schedulersFacadeProvider);
  }
}
