/*
 * Builds a new ExhibitorDetail on every get() call, pulling an exhibitors repository and a
 * schedulers facade from providers kept since construction.
 */
package com.quaderel.domain.exhibitors.factories;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.ExhibitorsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExhibitorDetailFactory implements Factory {
  /**
   * Stored without a null check, so a null provider surfaces only when get() runs.
   */
  private final Provider<ExhibitorsRepository> exhibitorsRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public ExhibitorDetailFactory(Provider<ExhibitorsRepository> exhibitorsRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.exhibitorsRepositoryProvider = exhibitorsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public ExhibitorDetail get() {
    // Arguments are evaluated left to right, so the repository provider is asked first; a throw
    // there means the schedulers provider is never called.
    return new ExhibitorDetail(exhibitorsRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static ExhibitorDetailFactory create(
      Provider<ExhibitorsRepository> exhibitorsRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new ExhibitorDetailFactory(exhibitorsRepositoryProvider, schedulersFacadeProvider);
  }
}
