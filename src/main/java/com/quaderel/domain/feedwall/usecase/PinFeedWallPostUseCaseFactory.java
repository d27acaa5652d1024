/*
 * Dagger Factory for FeedWallSortUseCase, whose execute forwards a FeedWallItemDomainBody to
 * FeedWallRepository.deleteComment, and the factory holds a provider for each of its two
 * constructor arguments.
 */
package com.quaderel.domain.feedwall.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FeedWallRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/** The component names this factory; it supplies the FeedWallSortUseCase. */
public final class PinFeedWallPostUseCaseFactory implements Factory<FeedWallSortUseCase> {
  /**
   * Set once in the constructor and read only in get.
   */
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<FeedWallRepository> repositoryProvider;

  public PinFeedWallPostUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedWallSortUseCase get() {
    // Each call resolves both providers and builds a separate FeedWallSortUseCase, facade first.
    return new FeedWallSortUseCase(this.schedulersFacadeProvider.get(), this.repositoryProvider.get());
  }

  /**
   * Static route to the constructor, usable in place of new.
   */
  public static PinFeedWallPostUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    return new PinFeedWallPostUseCaseFactory(schedulersFacadeProvider, repositoryProvider);
  }
}
