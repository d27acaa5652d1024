/*
 * Dagger Factory that builds a FeedWallFilterUseCase from a SchedulersFacade provider and a
 * FeedWallRepository provider.
 */
package com.quaderel.domain.feedwall.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FeedWallRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/** The component names this factory; it supplies the FeedWallFilterUseCase. */
public final class FilterFeedWallUseCaseFactory implements Factory<FeedWallFilterUseCase> {
  /**
   * Both providers are stored as given and called only inside get, so construction resolves
   * nothing.
   */
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<FeedWallRepository> repositoryProvider;

  public FilterFeedWallUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FeedWallFilterUseCase get() {
    // A new FeedWallFilterUseCase is built on every get, and whether the facade and repository are
    // shared depends on the providers' own scoping.
    return new FeedWallFilterUseCase(this.schedulersFacadeProvider.get(), this.repositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static FilterFeedWallUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    return new FilterFeedWallUseCaseFactory(schedulersFacadeProvider, repositoryProvider);
  }
}
