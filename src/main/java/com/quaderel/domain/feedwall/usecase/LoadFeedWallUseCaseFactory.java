/*
 * Provides LoadFeedWallUseCase instances through Dagger's Factory interface, drawing the scheduler
 * facade and the feed wall repository from two stored providers.
 */
package com.quaderel.domain.feedwall.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FeedWallRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoadFeedWallUseCaseFactory implements Factory<LoadFeedWallUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<FeedWallRepository> feedWallRepositoryProvider;

  public LoadFeedWallUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> feedWallRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.feedWallRepositoryProvider = feedWallRepositoryProvider;
  }

  @Override
  public LoadFeedWallUseCase get() {
    // Builds a fresh LoadFeedWallUseCase on every call, and if either provider throws, the
    // exception propagates out of get and no use case is built.
    return new LoadFeedWallUseCase(this.schedulersFacadeProvider.get(), this.feedWallRepositoryProvider.get());
  }

  /**
   * Returns a new factory without invoking the providers.
   */
  public static LoadFeedWallUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> feedWallRepositoryProvider) {
    return new LoadFeedWallUseCaseFactory(schedulersFacadeProvider, feedWallRepositoryProvider);
  }
}
