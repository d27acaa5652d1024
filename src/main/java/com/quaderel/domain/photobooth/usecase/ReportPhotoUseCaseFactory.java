/*
 * Dagger factory producing AttachmentUseCase, which reports a photo, from a scheduler facade
 * provider and a photo-booth repository provider.
 */
package com.quaderel.domain.photobooth.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.PhotoBoothRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/** The component names this factory; it supplies the AttachmentUseCase. */
public final class ReportPhotoUseCaseFactory implements Factory<AttachmentUseCase> {
  /**
   * Holding providers rather than values lets each get read them at call time.
   */
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<PhotoBoothRepository> repositoryProvider;

  public ReportPhotoUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<PhotoBoothRepository> repositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call reads both providers and builds a new AttachmentUseCase, facade first and repository
   * second, as its constructor declares.
   */
  @Override
  public AttachmentUseCase get() {
    return new AttachmentUseCase(this.schedulersFacadeProvider.get(), this.repositoryProvider.get());
  }

  public static ReportPhotoUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<PhotoBoothRepository> repositoryProvider) {
    return new ReportPhotoUseCaseFactory(schedulersFacadeProvider, repositoryProvider);
  }
}
