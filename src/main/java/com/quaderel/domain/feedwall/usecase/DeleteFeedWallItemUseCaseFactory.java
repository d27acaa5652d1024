/*
 * Dagger factory that builds a new FeedWallCommentUseCase per get(), so a caller of this factory
 * receives the use case that forwards to postComment.
 */
package com.quaderel.domain.feedwall.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FeedWallRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/** The component names this factory; it supplies the FeedWallCommentUseCase. */
public final class DeleteFeedWallItemUseCaseFactory implements Factory<FeedWallCommentUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<FeedWallRepository> repositoryProvider;

  /**
   * Stores the providers without resolving them.
   */
  public DeleteFeedWallItemUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Facade before repository, in the order the FeedWallCommentUseCase constructor declares them; a
   * fresh instance each call.
   */
  @Override
  public FeedWallCommentUseCase get() {
    return new FeedWallCommentUseCase(this.schedulersFacadeProvider.get(), this.repositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static DeleteFeedWallItemUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    return new DeleteFeedWallItemUseCaseFactory(schedulersFacadeProvider, repositoryProvider);
  }
}
