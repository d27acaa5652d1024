/*
 * Dagger factory for EventUseCase. It keeps a scheduler facade provider and a photo-booth
 * repository provider, and get reads both and builds a new EventUseCase, whose execute deletes a
 * photo and whose report reports one.
 */
package com.quaderel.domain.photobooth.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.PhotoBoothRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventUseCase_Factory implements Factory<EventUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<PhotoBoothRepository> photoBoothRepositoryProvider;

  public EventUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<PhotoBoothRepository> photoBoothRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.photoBoothRepositoryProvider = photoBoothRepositoryProvider;
  }

  /**
   * Builds a new instance on each call, with the facade first and the repository second, the order
   * EventUseCase declares.
   */
  @Override
  public EventUseCase get() {
    return new EventUseCase(this.schedulersFacadeProvider.get(), this.photoBoothRepositoryProvider.get());
  }

  public static EventUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<PhotoBoothRepository> photoBoothRepositoryProvider) {
    return new EventUseCase_Factory(schedulersFacadeProvider, photoBoothRepositoryProvider);
  }
}
