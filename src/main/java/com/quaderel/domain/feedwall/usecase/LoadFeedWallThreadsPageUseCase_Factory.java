/*
 * Dagger Factory that builds LoadFeedWallThreadsPageUseCase from a SchedulersFacade provider and a
 * FeedWallRepository provider.
 */
package com.quaderel.domain.feedwall.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FeedWallRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoadFeedWallThreadsPageUseCase_Factory implements Factory<LoadFeedWallThreadsPageUseCase> {
  /**
   * Read only inside get, and the constructor just stores it with its repository counterpart.
   */
  private final Provider<SchedulersFacade> facadeProvider;

  private final Provider<FeedWallRepository> feedWallRepositoryProvider;

  public LoadFeedWallThreadsPageUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<FeedWallRepository> feedWallRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this.feedWallRepositoryProvider = feedWallRepositoryProvider;
  }

  @Override
  public LoadFeedWallThreadsPageUseCase get() {
    // Nothing is cached: each call resolves both providers and returns a new
    // LoadFeedWallThreadsPageUseCase.
    return new LoadFeedWallThreadsPageUseCase(this.facadeProvider.get(), this.feedWallRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor, returning a factory over the same two providers.
   */
  public static LoadFeedWallThreadsPageUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<FeedWallRepository> feedWallRepositoryProvider) {
    return new LoadFeedWallThreadsPageUseCase_Factory(facadeProvider, feedWallRepositoryProvider);
  }
}
