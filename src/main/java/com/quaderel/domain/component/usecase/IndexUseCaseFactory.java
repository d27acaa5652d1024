package com.quaderel.domain.component.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies LoadDefaultComponentUseCase, which depends on LoadEventComponentsUseCase;
 * ScheduleUseCaseFactory produces that type.
 */
public final class IndexUseCaseFactory implements Factory {
    private final Provider<SchedulersFacade> schedulersFacadeProvider;
    private final Provider<LoadEventComponentsUseCase> loadEventComponentsUseCaseProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public IndexUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<LoadEventComponentsUseCase> loadEventComponentsUseCaseProvider) {
        this.schedulersFacadeProvider = schedulersFacadeProvider;
        this.loadEventComponentsUseCaseProvider = loadEventComponentsUseCaseProvider;
    }

    /**
     * Reads the LoadEventComponentsUseCase provider on every call, so each new instance gets whatever that
     * provider returns at that moment.
     */
    public LoadDefaultComponentUseCase newInstance() {
        return new LoadDefaultComponentUseCase(this.schedulersFacadeProvider.get(), this.loadEventComponentsUseCaseProvider.get());
    }

    public static IndexUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<LoadEventComponentsUseCase> loadEventComponentsUseCaseProvider) {
        return new IndexUseCaseFactory(schedulersFacadeProvider, loadEventComponentsUseCaseProvider);
    }
}
