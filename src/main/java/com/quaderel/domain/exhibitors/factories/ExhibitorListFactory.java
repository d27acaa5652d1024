/*
 * Supplies a new ObserveExhibitorUseCase each time get() runs, built from the exhibitors
 * repository and schedulers facade that its two stored providers return at that moment.
 */
package com.quaderel.domain.exhibitors.factories;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.ExhibitorsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExhibitorListFactory implements Factory {
  private final Provider<ExhibitorsRepository> exhibitorsRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  public ExhibitorListFactory(Provider<ExhibitorsRepository> exhibitorsRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.exhibitorsRepositoryProvider = exhibitorsRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public ObserveExhibitorUseCase get() {
    // No instance is reused: each call constructs a separate use case, and each provider's get()
    // is called once per call.
    return new ObserveExhibitorUseCase(exhibitorsRepositoryProvider.get(), schedulersFacadeProvider.get());
  }

  public static ExhibitorListFactory create(
      Provider<ExhibitorsRepository> exhibitorsRepositoryProvider,
      Provider<SchedulersFacade> schedulersFacadeProvider) {
    // Static counterpart of the constructor, taking the providers in the same order, repository
    // then schedulers.
    return new ExhibitorListFactory(exhibitorsRepositoryProvider, schedulersFacadeProvider);
  }
}
