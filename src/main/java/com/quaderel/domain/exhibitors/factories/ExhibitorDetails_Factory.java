/*
 * Dagger factory that builds a new ExhibitorDetails on every get(), resolving the repository and
 * the schedulers facade through their providers at that moment.
 */
package com.quaderel.domain.exhibitors.factories;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.ExhibitorsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ExhibitorDetails_Factory implements Factory<ExhibitorDetails> {
  /**
   * Kept as providers, so nothing is resolved until get() runs.
   */
  private final Provider<ExhibitorsRepository> exhibitorsRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public ExhibitorDetails_Factory(Provider<ExhibitorsRepository> exhibitorsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.exhibitorsRepositoryProvider = exhibitorsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public ExhibitorDetails get() {
    // Argument order matches the constructor: repository first, facade second, the reverse of the
    // feed wall use cases.
    return new ExhibitorDetails(this.exhibitorsRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static ExhibitorDetails_Factory create(Provider<ExhibitorsRepository> exhibitorsRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new ExhibitorDetails_Factory(exhibitorsRepositoryProvider, schedulersFacadeProvider);
  }
}
