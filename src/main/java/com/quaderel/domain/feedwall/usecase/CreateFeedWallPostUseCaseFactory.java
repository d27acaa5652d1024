/*
 * Dagger factory that yields a new FeedWallRefreshUseCase per get(), so callers of this factory
 * get the use case that calls loadFeedWall.
 */
package com.quaderel.domain.feedwall.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FeedWallRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/** The component names this factory; it supplies the FeedWallRefreshUseCase. */
public final class CreateFeedWallPostUseCaseFactory implements Factory<FeedWallRefreshUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<FeedWallRepository> repositoryProvider;

  /**
   * Stores the providers only; nothing is resolved here.
   */
  public CreateFeedWallPostUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Fresh instance per call, with the facade passed before the repository as the use case
   * constructor requires.
   */
  @Override
  public FeedWallRefreshUseCase get() {
    return new FeedWallRefreshUseCase(this.schedulersFacadeProvider.get(), this.repositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static CreateFeedWallPostUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    return new CreateFeedWallPostUseCaseFactory(schedulersFacadeProvider, repositoryProvider);
  }
}
