/*
 * Dagger factory that builds LoadAgendaComponentUseCase from a GeneralScheduleRepository provider
 * and a SchedulersFacade provider.
 */
package com.quaderel.domain.agenda.generalschedule.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.GeneralScheduleRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoadAgendaComponentUseCase_Factory implements Factory<LoadAgendaComponentUseCase> {
  private final Provider<GeneralScheduleRepository> generalScheduleRepositoryProvider;

  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  /**
   * Stores the providers as given. Neither one is called until get runs.
   */
  public LoadAgendaComponentUseCase_Factory(Provider<GeneralScheduleRepository> generalScheduleRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    this.generalScheduleRepositoryProvider = generalScheduleRepositoryProvider;
    this.schedulersFacadeProvider = schedulersFacadeProvider;
  }

  @Override
  public LoadAgendaComponentUseCase get() {
    // Each call asks both providers again and builds a new use case. The constructor, create and
    // the use case all take the repository first, then the facade.
    return new LoadAgendaComponentUseCase(this.generalScheduleRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  /**
   * Static shortcut for the constructor, with the same parameter order.
   */
  public static LoadAgendaComponentUseCase_Factory create(Provider<GeneralScheduleRepository> generalScheduleRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
    return new LoadAgendaComponentUseCase_Factory(generalScheduleRepositoryProvider, schedulersFacadeProvider);
  }
}
