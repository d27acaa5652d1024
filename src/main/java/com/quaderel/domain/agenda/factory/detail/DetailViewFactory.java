package com.quaderel.domain.agenda.factory.detail;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.GeneralScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() returns a fresh AgendaDetailUseCase. Its scheduler facade and schedule repository come from
 * their providers at that moment.
 */
public final class DetailViewFactory implements Factory {

    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    private final Provider<GeneralScheduleRepository> generalScheduleRepositoryProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    public DetailViewFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<GeneralScheduleRepository> generalScheduleRepositoryProvider) {
        this.schedulersFacadeProvider = schedulersFacadeProvider;
        this.generalScheduleRepositoryProvider = generalScheduleRepositoryProvider;
    }

    /**
     * Argument order must match the AgendaDetailUseCase constructor, with the scheduler facade first.
     */
    public AgendaDetailUseCase createInstance() {
        return new AgendaDetailUseCase(schedulersFacadeProvider.get(), generalScheduleRepositoryProvider.get());
    }

    public static DetailViewFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<GeneralScheduleRepository> generalScheduleRepositoryProvider) {
        return new DetailViewFactory(schedulersFacadeProvider, generalScheduleRepositoryProvider);
    }
}
