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

    private final Provider<SchedulersFacade> commonProvider;

    private final Provider<GeneralScheduleRepository> modelProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    public DetailViewFactory(Provider<SchedulersFacade> commonProvider, Provider<GeneralScheduleRepository> modelProvider) {
        this.commonProvider = commonProvider;
        this.modelProvider = modelProvider;
    }

    /**
     * Argument order must match the AgendaDetailUseCase constructor, with the scheduler facade first.
     */
    public AgendaDetailUseCase createInstance() {
        return new AgendaDetailUseCase(commonProvider.get(), modelProvider.get());
    }

    public static DetailViewFactory create(Provider<SchedulersFacade> commonProvider, Provider<GeneralScheduleRepository> modelProvider) {
        return new DetailViewFactory(commonProvider, modelProvider);
    }
}
