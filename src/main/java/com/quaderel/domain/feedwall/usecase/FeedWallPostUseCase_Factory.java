/*
 * Dagger factory that constructs a new FeedWallPostUseCase on every get(), resolving the
 * schedulers facade and feed wall repository from their providers each time.
 */
package com.quaderel.domain.feedwall.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FeedWallRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeedWallPostUseCase_Factory implements Factory<FeedWallPostUseCase> {
  private final Provider<SchedulersFacade> facadeProvider;

  private final Provider<FeedWallRepository> feedWallRepositoryProvider;

  /**
   * Keeps both providers without calling them, so nothing resolves until get().
   */
  public FeedWallPostUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<FeedWallRepository> feedWallRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this.feedWallRepositoryProvider = feedWallRepositoryProvider;
  }

  @Override
  public FeedWallPostUseCase get() {
    // Facade first, repository second, as the use case constructor declares them.
    return new FeedWallPostUseCase(this.facadeProvider.get(), this.feedWallRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static FeedWallPostUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<FeedWallRepository> feedWallRepositoryProvider) {
    return new FeedWallPostUseCase_Factory(facadeProvider, feedWallRepositoryProvider);
  }
}
