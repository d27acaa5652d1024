/*
 * Dagger factory producing PhotoDetailUseCase, which streams one stored photo, from a scheduler
 * facade provider and a photo-booth repository provider; get reads both anew each time.
 */
package com.quaderel.domain.photobooth.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.PhotoBoothRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/** The component names this factory; it supplies the PhotoDetailUseCase. */
public final class GetPhotoUseCaseFactory implements Factory<PhotoDetailUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<PhotoBoothRepository> repositoryProvider;

  public GetPhotoUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<PhotoBoothRepository> repositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Builds a new instance on each call, facade first and repository second, as PhotoDetailUseCase
   * declares them; the use case keeps the facade for its io and main schedulers.
   */
  @Override
  public PhotoDetailUseCase get() {
    return new PhotoDetailUseCase(this.schedulersFacadeProvider.get(), this.repositoryProvider.get());
  }

  public static GetPhotoUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<PhotoBoothRepository> repositoryProvider) {
    return new GetPhotoUseCaseFactory(schedulersFacadeProvider, repositoryProvider);
  }
}
