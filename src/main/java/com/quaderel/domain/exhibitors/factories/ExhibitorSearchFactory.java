/*
 * Creates an ExhibitorUseCase whenever get() is invoked, feeding it the exhibitors repository and
 * schedulers facade its providers yield then.
 */
package com.quaderel.domain.exhibitors.factories;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.ExhibitorsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExhibitorSearchFactory implements Factory {
  /**
   * Assigned once in the constructor and final, so a factory always draws from the same provider
   * pair.
   */
  private final Provider<ExhibitorsRepository> exhibitorsRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public ExhibitorSearchFactory(Provider<ExhibitorsRepository> exhibitorsRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.exhibitorsRepositoryProvider = exhibitorsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public ExhibitorUseCase get() {
    // Repository is resolved before schedulers, matching the left-to-right argument order; an
    // exception from either propagates to the caller of get().
    return new ExhibitorUseCase(exhibitorsRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static ExhibitorSearchFactory create(
      Provider<ExhibitorsRepository> exhibitorsRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new ExhibitorSearchFactory(exhibitorsRepositoryProvider, schedulersFacadeProvider);
  }
}
