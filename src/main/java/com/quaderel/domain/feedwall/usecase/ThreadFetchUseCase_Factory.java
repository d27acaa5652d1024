/*
 * Dagger Factory for ThreadFetchUseCase, whose execute passes a FeedWallItemDomainBody to
 * FeedWallRepository.loadThread, and it keeps one provider per constructor argument.
 */
package com.quaderel.domain.feedwall.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FeedWallRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ThreadFetchUseCase_Factory implements Factory<ThreadFetchUseCase> {
  /**
   * Stored as given and read only in get.
   */
  private final Provider<SchedulersFacade> facadeProvider;

  private final Provider<FeedWallRepository> feedWallRepositoryProvider;

  public ThreadFetchUseCase_Factory(Provider<SchedulersFacade> facadeProvider, Provider<FeedWallRepository> feedWallRepositoryProvider) {
    this.facadeProvider = facadeProvider;
    this.feedWallRepositoryProvider = feedWallRepositoryProvider;
  }

  @Override
  public ThreadFetchUseCase get() {
    // Resolves both providers and builds a new ThreadFetchUseCase on each call, facade first.
    return new ThreadFetchUseCase(this.facadeProvider.get(), this.feedWallRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, and nothing is resolved until get.
   */
  public static ThreadFetchUseCase_Factory create(Provider<SchedulersFacade> facadeProvider, Provider<FeedWallRepository> feedWallRepositoryProvider) {
    return new ThreadFetchUseCase_Factory(facadeProvider, feedWallRepositoryProvider);
  }
}
