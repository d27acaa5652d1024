/*
 * Builds ThreadFilterUseCase for Dagger, and that use case hands a FeedWallItemDomainBody to
 * FeedWallRepository.reportComment and emits the Boolean result.
 */
package com.quaderel.domain.feedwall.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FeedWallRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/** The component names this factory; it supplies the ThreadFilterUseCase. */
public final class LoadFeedWallPollUseCaseFactory implements Factory<ThreadFilterUseCase> {
  /**
   * Stored unresolved and first called inside get.
   */
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<FeedWallRepository> repositoryProvider;

  public LoadFeedWallPollUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ThreadFilterUseCase get() {
    // Each call yields a separate ThreadFilterUseCase built from whatever the two providers return
    // at that moment.
    return new ThreadFilterUseCase(this.schedulersFacadeProvider.get(), this.repositoryProvider.get());
  }

  /**
   * Static factory method that just forwards both providers to the constructor.
   */
  public static LoadFeedWallPollUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    return new LoadFeedWallPollUseCaseFactory(schedulersFacadeProvider, repositoryProvider);
  }
}
