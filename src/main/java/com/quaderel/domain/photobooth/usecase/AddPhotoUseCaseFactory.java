/*
 * Dagger factory producing UploadPhotoUseCase from a scheduler facade provider and a photo-booth
 * repository provider. The constructor, or create, stores both, and each get reads both providers
 * anew and builds a fresh instance.
 */
package com.quaderel.domain.photobooth.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.PhotoBoothRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/** The component names this factory; it supplies the UploadPhotoUseCase. */
public final class AddPhotoUseCaseFactory implements Factory<UploadPhotoUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<PhotoBoothRepository> repositoryProvider;

  public AddPhotoUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<PhotoBoothRepository> repositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Calls new on every request, so this factory shares no instance; the facade goes first, then
   * the repository.
   */
  @Override
  public UploadPhotoUseCase get() {
    return new UploadPhotoUseCase(this.schedulersFacadeProvider.get(), this.repositoryProvider.get());
  }

  public static AddPhotoUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<PhotoBoothRepository> repositoryProvider) {
    return new AddPhotoUseCaseFactory(schedulersFacadeProvider, repositoryProvider);
  }
}
