/*
 * Dagger factory producing PhotoUseCase, the like and unlike use case, from a scheduler facade
 * provider and a photo-booth repository provider; get reads both each time.
 */
package com.quaderel.domain.photobooth.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.PhotoBoothRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/** The component names this factory; it supplies the PhotoUseCase. */
public final class LikePhotoUseCaseFactory implements Factory<PhotoUseCase> {
  /**
   * Providers are kept rather than values, so each get sees what they supply at that moment.
   */
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<PhotoBoothRepository> repositoryProvider;

  public LikePhotoUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<PhotoBoothRepository> repositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Builds a new PhotoUseCase on each call, facade first and repository second, the order its
   * constructor declares.
   */
  @Override
  public PhotoUseCase get() {
    return new PhotoUseCase(this.schedulersFacadeProvider.get(), this.repositoryProvider.get());
  }

  public static LikePhotoUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<PhotoBoothRepository> repositoryProvider) {
    return new LikePhotoUseCaseFactory(schedulersFacadeProvider, repositoryProvider);
  }
}
