/*
 * Dagger Factory producing ThreadDeleteUseCase, whose execute passes a FeedWallItemDomainBody to
 * FeedWallRepository.deleteComment, and it holds one provider for the schedulers facade and one
 * for the repository.
 */
package com.quaderel.domain.feedwall.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FeedWallRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/** The component names this factory; it supplies the ThreadDeleteUseCase. */
public final class LikeFeedWallCommentUseCaseFactory implements Factory<ThreadDeleteUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<FeedWallRepository> repositoryProvider;

  public LikeFeedWallCommentUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ThreadDeleteUseCase get() {
    // Both providers are queried on each call, and their results go to ThreadDeleteUseCase, which
    // takes the facade before the repository.
    return new ThreadDeleteUseCase(this.schedulersFacadeProvider.get(), this.repositoryProvider.get());
  }

  /**
   * Static builder that only stores the providers.
   */
  public static LikeFeedWallCommentUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    return new LikeFeedWallCommentUseCaseFactory(schedulersFacadeProvider, repositoryProvider);
  }
}
