/*
 * Supplies ObserveFeedWallThreadUseCase to Dagger by combining a SchedulersFacade provider with a
 * FeedWallRepository provider in get.
 */
package com.quaderel.domain.feedwall.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FeedWallRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/** The component names this factory; it supplies the ObserveFeedWallThreadUseCase. */
public final class LoadFeedWallThreadUseCaseFactory implements Factory<ObserveFeedWallThreadUseCase> {
  /**
   * Both provider fields are final and set only in the constructor, so one factory always draws
   * from the same pair of providers.
   */
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<FeedWallRepository> repositoryProvider;

  public LoadFeedWallThreadUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ObserveFeedWallThreadUseCase get() {
    // Constructs a new ObserveFeedWallThreadUseCase per call, passing the facade before the
    // repository.
    return new ObserveFeedWallThreadUseCase(this.schedulersFacadeProvider.get(), this.repositoryProvider.get());
  }

  /**
   * Gives the same result as new LoadFeedWallThreadUseCaseFactory with these providers.
   */
  public static LoadFeedWallThreadUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    return new LoadFeedWallThreadUseCaseFactory(schedulersFacadeProvider, repositoryProvider);
  }
}
