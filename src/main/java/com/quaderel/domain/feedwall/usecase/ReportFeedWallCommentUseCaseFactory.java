/*
 * Builds ThreadRefreshUseCase for Dagger, and that use case passes a FeedWallItemDomainBody to
 * FeedWallRepository.editComment and emits a Boolean.
 */
package com.quaderel.domain.feedwall.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FeedWallRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/** The component names this factory; it supplies the ThreadRefreshUseCase. */
public final class ReportFeedWallCommentUseCaseFactory implements Factory<ThreadRefreshUseCase> {
  /**
   * Both providers stay unresolved until get, so creating the factory calls neither of them.
   */
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<FeedWallRepository> repositoryProvider;

  public ReportFeedWallCommentUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ThreadRefreshUseCase get() {
    // Each call produces a distinct ThreadRefreshUseCase, with the facade passed before the
    // repository as its constructor expects.
    return new ThreadRefreshUseCase(this.schedulersFacadeProvider.get(), this.repositoryProvider.get());
  }

  /**
   * Shorthand for the constructor.
   */
  public static ReportFeedWallCommentUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    return new ReportFeedWallCommentUseCaseFactory(schedulersFacadeProvider, repositoryProvider);
  }
}
