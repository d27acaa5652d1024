package com.quaderel.domain.component.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies DefaultComponentSelectionUseCase, which depends on ScheduleUseCase;
 * ScheduleUseCaseFactory produces that type.
 */
public final class IndexUseCaseFactory implements Factory {
    private final Provider<SchedulersFacade> schedulersFacadeProvider;
    private final Provider<ScheduleUseCase> scheduleUseCaseProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public IndexUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<ScheduleUseCase> scheduleUseCaseProvider) {
        this.schedulersFacadeProvider = schedulersFacadeProvider;
        this.scheduleUseCaseProvider = scheduleUseCaseProvider;
    }

    /**
     * Reads the ScheduleUseCase provider on every call, so each new instance gets whatever that
     * provider returns at that moment.
     */
    public DefaultComponentSelectionUseCase newInstance() {
        return new DefaultComponentSelectionUseCase(this.schedulersFacadeProvider.get(), this.scheduleUseCaseProvider.get());
    }

    public static IndexUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<ScheduleUseCase> scheduleUseCaseProvider) {
        return new IndexUseCaseFactory(schedulersFacadeProvider, scheduleUseCaseProvider);
    }
}
