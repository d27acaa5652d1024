/*
 * Produces an ExhibitorRepository on demand, wrapping the exhibitors storage repository and
 * schedulers facade obtained from providers at each get() call.
 */
package com.quaderel.domain.exhibitors.factories;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.ExhibitorsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExhibitorRecordFactory implements Factory {
  /**
   * Providers, not instances, are held so lookup waits until get(); a null here is not detected
   * until then.
   */
  private final Provider<ExhibitorsRepository> exhibitorsRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public ExhibitorRecordFactory(Provider<ExhibitorsRepository> exhibitorsRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.exhibitorsRepositoryProvider = exhibitorsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public ExhibitorRepository get() {
    // A new ExhibitorRepository per call; whether the two dependencies are shared across calls
    // depends only on what the providers return.
    return new ExhibitorRepository(exhibitorsRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static ExhibitorRecordFactory create(
      Provider<ExhibitorsRepository> exhibitorsRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new ExhibitorRecordFactory(exhibitorsRepositoryProvider, schedulersFacadeProvider);
  }
}
