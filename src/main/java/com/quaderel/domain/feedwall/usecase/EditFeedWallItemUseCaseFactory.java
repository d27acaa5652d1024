/*
 * Dagger factory that yields a new FeedWallFetchUseCase per get(), so callers of this factory get
 * the channel-list use case backed by loadChannels.
 */
package com.quaderel.domain.feedwall.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.FeedWallRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/** The component names this factory; it supplies the FeedWallFetchUseCase. */
public final class EditFeedWallItemUseCaseFactory implements Factory<FeedWallFetchUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<FeedWallRepository> repositoryProvider;

  /**
   * Stores the providers unresolved until get() runs.
   */
  public EditFeedWallItemUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Fresh instance per call, with the facade passed before the repository as the constructor
   * requires.
   */
  @Override
  public FeedWallFetchUseCase get() {
    return new FeedWallFetchUseCase(this.schedulersFacadeProvider.get(), this.repositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static EditFeedWallItemUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<FeedWallRepository> repositoryProvider) {
    return new EditFeedWallItemUseCaseFactory(schedulersFacadeProvider, repositoryProvider);
  }
}
