/*
 * Supplies ThreadNotificationUseCase, built from a facade provider and a repository provider,
 * which takes a LoadFeedWallDomainBody rather than an item body and forwards it to
 * FeedWallRepository.loadFeedWall.
 */
package com.quaderel.domain.feedwall.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FeedWallRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/** The component names this factory; it supplies the ThreadNotificationUseCase. */
public final class RefreshFeedWallThreadUseCaseFactory implements Factory<ThreadNotificationUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<FeedWallRepository> repositoryProvider;

  public RefreshFeedWallThreadUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ThreadNotificationUseCase get() {
    // Returns a new ThreadNotificationUseCase per call, built from the current outputs of both
    // providers.
    return new ThreadNotificationUseCase(this.schedulersFacadeProvider.get(), this.repositoryProvider.get());
  }

  /**
   * Static factory method matching the constructor's two parameters, and neither provider is
   * called yet.
   */
  public static RefreshFeedWallThreadUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    return new RefreshFeedWallThreadUseCaseFactory(schedulersFacadeProvider, repositoryProvider);
  }
}
