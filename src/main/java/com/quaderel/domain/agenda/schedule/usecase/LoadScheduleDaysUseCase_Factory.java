/*
 * Builds ObserveAgendaSessionsUseCase instances for Dagger from a SchedulersFacade provider and a
 * GeneralScheduleRepository provider. create() simply calls the constructor, which only stores
 * both providers. Each get() reads both providers again and returns a fresh use case.
 */
package com.quaderel.domain.agenda.schedule.usecase;

import com.quaderel.domain.agenda.generalschedule.usecase.ObserveAgendaSessionsUseCase;
import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.GeneralScheduleRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoadScheduleDaysUseCase_Factory implements Factory<ObserveAgendaSessionsUseCase> {
  private final Provider<SchedulersFacade> schedulersFacadeProvider;

  private final Provider<GeneralScheduleRepository> generalScheduleRepositoryProvider;

  public LoadScheduleDaysUseCase_Factory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<GeneralScheduleRepository> generalScheduleRepositoryProvider) {
    this.schedulersFacadeProvider = schedulersFacadeProvider;
    this.generalScheduleRepositoryProvider = generalScheduleRepositoryProvider;
  }

  @Override
  public ObserveAgendaSessionsUseCase get() {
    // The use case's constructor wants the repository before the schedulers facade, so the
    // providers are read here in the opposite order to the fields.
    return new ObserveAgendaSessionsUseCase(this.generalScheduleRepositoryProvider.get(), this.schedulersFacadeProvider.get());
  }

  public static LoadScheduleDaysUseCase_Factory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<GeneralScheduleRepository> generalScheduleRepositoryProvider) {
    return new LoadScheduleDaysUseCase_Factory(schedulersFacadeProvider, generalScheduleRepositoryProvider);
  }
}
