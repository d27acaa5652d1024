/*
 * Supplies FeedWallSearchUseCase objects to Dagger, built from a SchedulersFacade provider and a
 * FeedWallRepository provider that this factory keeps for its lifetime.
 */
package com.quaderel.domain.feedwall.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FeedWallRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/** The component names this factory; it supplies the FeedWallSearchUseCase. */
public final class LoadFeedWallChannelsUseCaseFactory implements Factory<FeedWallSearchUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<FeedWallRepository> repositoryProvider;

  public LoadFeedWallChannelsUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedWallSearchUseCase get() {
    // Every get builds a fresh FeedWallSearchUseCase, and since the factory caches nothing, any
    // sharing of the facade or repository comes from the providers.
    return new FeedWallSearchUseCase(this.schedulersFacadeProvider.get(), this.repositoryProvider.get());
  }

  /**
   * Wraps the constructor, and no provider is called here.
   */
  public static LoadFeedWallChannelsUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    return new LoadFeedWallChannelsUseCaseFactory(schedulersFacadeProvider, repositoryProvider);
  }
}
