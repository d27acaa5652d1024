/*
 * Builds FeedWallUseCase instances for Dagger from two javax.inject Providers, one for
 * SchedulersFacade and one for FeedWallRepository.
 */
package com.quaderel.domain.feedwall.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FeedWallRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeedWallUseCase_Factory implements Factory<FeedWallUseCase> {
  /**
   * Stored as given and read only inside get, so creating the factory calls neither provider.
   */
  private final Provider<SchedulersFacade> facadeProvider;

  private final Provider<FeedWallRepository> feedWallRepositoryProvider;

  public FeedWallUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<FeedWallRepository> feedWallRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this.feedWallRepositoryProvider = feedWallRepositoryProvider;
  }

  @Override
  public FeedWallUseCase get() {
    // Each get call asks both providers again and constructs a new FeedWallUseCase, passing the
    // facade first to match its constructor order.
    return new FeedWallUseCase(this.facadeProvider.get(), this.feedWallRepositoryProvider.get());
  }

  /**
   * Static shortcut for the constructor that keeps the providers but calls neither of them until
   * get.
   */
  public static FeedWallUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<FeedWallRepository> feedWallRepositoryProvider) {
    return new FeedWallUseCase_Factory(facadeProvider, feedWallRepositoryProvider);
  }
}
