/*
 * Dagger factory that produces a new ThreadSortUseCase per get() call, resolving the schedulers
 * facade and the feed wall repository through providers at that moment.
 */
package com.quaderel.domain.feedwall.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FeedWallRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/** The component names this factory; it supplies the ThreadSortUseCase. */
public final class CloseFeedWallPollUseCaseFactory implements Factory<ThreadSortUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<FeedWallRepository> repositoryProvider;

  /**
   * Holds the providers without calling them, so construction is cheap and lazy.
   */
  public CloseFeedWallPollUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Builds a fresh instance each time; whether dependencies are shared depends on how the
   * providers are bound.
   */
  @Override
  public ThreadSortUseCase get() {
    return new ThreadSortUseCase(this.schedulersFacadeProvider.get(), this.repositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static CloseFeedWallPollUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    return new CloseFeedWallPollUseCaseFactory(schedulersFacadeProvider, repositoryProvider);
  }
}
