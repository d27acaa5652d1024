/*
 * Dagger factory returning a new LoadFeedWallCommentsPageUseCase on each get(), built from the
 * schedulers facade and feed wall repository providers.
 */
package com.quaderel.domain.feedwall.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FeedWallRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/** The component names this factory; it supplies the LoadFeedWallCommentsPageUseCase. */
public final class DeleteFeedWallCommentUseCaseFactory implements Factory<LoadFeedWallCommentsPageUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<FeedWallRepository> repositoryProvider;

  /**
   * Keeps the providers unresolved until an instance is requested.
   */
  public DeleteFeedWallCommentUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call builds a new use case; provider scoping decides whether the repository and facade
   * are reused across instances.
   */
  @Override
  public LoadFeedWallCommentsPageUseCase get() {
    return new LoadFeedWallCommentsPageUseCase(this.schedulersFacadeProvider.get(), this.repositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static DeleteFeedWallCommentUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    return new DeleteFeedWallCommentUseCaseFactory(schedulersFacadeProvider, repositoryProvider);
  }
}
