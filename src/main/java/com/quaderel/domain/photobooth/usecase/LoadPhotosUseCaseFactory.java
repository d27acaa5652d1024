/*
 * Dagger factory producing SessionUseCase, which loads one photo page into storage, from a
 * scheduler facade provider and a photo-booth repository provider.
 */
package com.quaderel.domain.photobooth.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.PhotoBoothRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/** The component names this factory; it supplies the SessionUseCase. */
public final class LoadPhotosUseCaseFactory implements Factory<SessionUseCase> {
  /**
   * Providers are stored rather than values, so each get reads them at that moment.
   */
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<PhotoBoothRepository> repositoryProvider;

  public LoadPhotosUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<PhotoBoothRepository> repositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call reads both providers and builds a new SessionUseCase, facade first and repository
   * second, matching its constructor.
   */
  @Override
  public SessionUseCase get() {
    return new SessionUseCase(this.schedulersFacadeProvider.get(), this.repositoryProvider.get());
  }

  public static LoadPhotosUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<PhotoBoothRepository> repositoryProvider) {
    return new LoadPhotosUseCaseFactory(schedulersFacadeProvider, repositoryProvider);
  }
}
