/*
 * Builds an ExhibitorSummary for each get() call from the exhibitors repository and schedulers
 * facade its two providers return.
 */
package com.quaderel.domain.exhibitors.factories;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.ExhibitorsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExhibitorSummaryFactory implements Factory {
  /**
   * Not dereferenced until get(), so a null provider passes construction unnoticed.
   */
  private final Provider<ExhibitorsRepository> exhibitorsRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public ExhibitorSummaryFactory(Provider<ExhibitorsRepository> exhibitorsRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.exhibitorsRepositoryProvider = exhibitorsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public ExhibitorSummary get() {
    // Nothing is cached here, so calling get() twice yields two distinct ExhibitorSummary objects.
    return new ExhibitorSummary(exhibitorsRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static ExhibitorSummaryFactory create(
      Provider<ExhibitorsRepository> exhibitorsRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    // Equivalent to the public constructor; each call allocates a new factory holding the given
    // providers.
    return new ExhibitorSummaryFactory(exhibitorsRepositoryProvider, schedulersFacadeProvider);
  }
}
