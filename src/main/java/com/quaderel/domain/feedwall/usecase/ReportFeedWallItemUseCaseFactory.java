/*
 * Dagger Factory that turns a SchedulersFacade provider and a FeedWallRepository provider into
 * FeedWallDeleteUseCase instances.
 */
package com.quaderel.domain.feedwall.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FeedWallRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/** The component names this factory; it supplies the FeedWallDeleteUseCase. */
public final class ReportFeedWallItemUseCaseFactory implements Factory<FeedWallDeleteUseCase> {
  /**
   * Final and assigned once, so a given factory always uses the same providers.
   */
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<FeedWallRepository> repositoryProvider;

  public ReportFeedWallItemUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedWallDeleteUseCase get() {
    // Asks both providers on every call and wraps their results in a new FeedWallDeleteUseCase,
    // and no instance is reused between calls.
    return new FeedWallDeleteUseCase(this.schedulersFacadeProvider.get(), this.repositoryProvider.get());
  }

  /**
   * Static creator that forwards both providers to the constructor unchanged.
   */
  public static ReportFeedWallItemUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    return new ReportFeedWallItemUseCaseFactory(schedulersFacadeProvider, repositoryProvider);
  }
}
