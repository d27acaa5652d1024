/*
 * Dagger factory that returns a new ThreadCommentUseCase on every get(), pulling the schedulers
 * facade and the feed wall repository from providers.
 */
package com.quaderel.domain.feedwall.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FeedWallRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/** The component names this factory; it supplies the ThreadCommentUseCase. */
public final class EditFeedWallCommentUseCaseFactory implements Factory<ThreadCommentUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<FeedWallRepository> repositoryProvider;

  /**
   * Only keeps the providers; resolution waits for get().
   */
  public EditFeedWallCommentUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call constructs a new use case; provider bindings decide whether its dependencies are
   * shared.
   */
  @Override
  public ThreadCommentUseCase get() {
    return new ThreadCommentUseCase(this.schedulersFacadeProvider.get(), this.repositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static EditFeedWallCommentUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    return new EditFeedWallCommentUseCaseFactory(schedulersFacadeProvider, repositoryProvider);
  }
}
