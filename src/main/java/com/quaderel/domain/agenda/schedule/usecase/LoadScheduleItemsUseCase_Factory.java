/*
 * Builds ObserveAgendaComponentsUseCase instances for Dagger. It uses the same two provider types
 * as the schedule-days factory, but its target is another use case. Nothing is cached: every get()
 * reads both providers and constructs a new object.
 */
package com.quaderel.domain.agenda.schedule.usecase;

import com.quaderel.domain.agenda.generalschedule.usecase.ObserveAgendaComponentsUseCase;
import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.GeneralScheduleRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoadScheduleItemsUseCase_Factory implements Factory<ObserveAgendaComponentsUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<GeneralScheduleRepository> generalScheduleRepositoryProvider;

  public LoadScheduleItemsUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<GeneralScheduleRepository> generalScheduleRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.generalScheduleRepositoryProvider = generalScheduleRepositoryProvider;
  }

  @Override
  public ObserveAgendaComponentsUseCase get() {
    // The repository goes first and the schedulers facade second, matching the use case's
    // constructor rather than this factory's parameter order.
    return new ObserveAgendaComponentsUseCase(this.generalScheduleRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  public static LoadScheduleItemsUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<GeneralScheduleRepository> generalScheduleRepositoryProvider) {
    return new LoadScheduleItemsUseCase_Factory(schedulersFacadeProvider, generalScheduleRepositoryProvider);
  }
}
