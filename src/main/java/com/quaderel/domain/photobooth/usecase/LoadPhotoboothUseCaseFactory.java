/*
 * Dagger factory producing LoadScheduleDataUseCase, imported from the scheduledata package, from a
 * scheduler facade provider and a photo-booth repository provider; each get reads both providers
 * and builds a new instance.
 */
package com.quaderel.domain.photobooth.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.PhotoBoothRepository;
import com.quaderel.domain.scheduledata.usecase.LoadScheduleDataUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoadPhotoboothUseCaseFactory implements Factory<LoadScheduleDataUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<PhotoBoothRepository> photoBoothRepositoryProvider;

  public LoadPhotoboothUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<PhotoBoothRepository> photoBoothRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.photoBoothRepositoryProvider = photoBoothRepositoryProvider;
  }

  /**
   * The arguments here go repository first and facade second. That is the reverse of this
   * factory's own constructor and of the photo-booth use cases built by the sibling factories;
   * keep this order when editing.
   */
  @Override
  public LoadScheduleDataUseCase get() {
    return new LoadScheduleDataUseCase(this.photoBoothRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  public static LoadPhotoboothUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<PhotoBoothRepository> photoBoothRepositoryProvider) {
    return new LoadPhotoboothUseCaseFactory(schedulersFacadeProvider, photoBoothRepositoryProvider);
  }
}
