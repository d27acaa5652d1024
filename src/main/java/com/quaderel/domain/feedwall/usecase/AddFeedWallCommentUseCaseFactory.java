/*
 * Dagger factory that hands out a new ThreadUpdateUseCase on every get(), built from a schedulers
 * facade and a feed wall repository taken from providers.
 */
package com.quaderel.domain.feedwall.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FeedWallRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/** The component names this factory; it supplies the ThreadUpdateUseCase. */
public final class AddFeedWallCommentUseCaseFactory implements Factory<ThreadUpdateUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<FeedWallRepository> repositoryProvider;

  /**
   * Only stores the providers, so no dependency is resolved until get() runs.
   */
  public AddFeedWallCommentUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call builds a fresh use case; the provider bindings decide whether the facade and
   * repository are shared between calls.
   */
  @Override
  public ThreadUpdateUseCase get() {
    return new ThreadUpdateUseCase(this.schedulersFacadeProvider.get(), this.repositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static AddFeedWallCommentUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    return new AddFeedWallCommentUseCaseFactory(schedulersFacadeProvider, repositoryProvider);
  }
}
