/*
 * Dagger Factory for ThreadPostUseCase, which sends a FeedWallItemDomainBody to
 * FeedWallRepository.postThread, and it stores one provider per constructor argument.
 */
package com.quaderel.domain.feedwall.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FeedWallRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/** The component names this factory; it supplies the ThreadPostUseCase. */
public final class LoadFeedWallCommentsUseCaseFactory implements Factory<ThreadPostUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<FeedWallRepository> repositoryProvider;

  public LoadFeedWallCommentsUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ThreadPostUseCase get() {
    // Resolves the facade and repository providers afresh on each call and builds a new
    // ThreadPostUseCase, facade first.
    return new ThreadPostUseCase(this.schedulersFacadeProvider.get(), this.repositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, which keeps the providers unresolved until get.
   */
  public static LoadFeedWallCommentsUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    return new LoadFeedWallCommentsUseCaseFactory(schedulersFacadeProvider, repositoryProvider);
  }
}
