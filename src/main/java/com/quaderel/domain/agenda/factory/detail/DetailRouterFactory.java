/*
 * Builds DetailRouter objects on demand from a scheduler-facade provider and a schedule-repository
 * provider. Each createInstance() call, made directly or through get(), resolves both providers at
 * that moment and passes the results to a new DetailRouter.
 */
package com.quaderel.domain.agenda.factory.detail;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.GeneralScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailRouterFactory implements Factory {

    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    private final Provider<GeneralScheduleRepository> generalScheduleRepositoryProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    public DetailRouterFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<GeneralScheduleRepository> generalScheduleRepositoryProvider) {
        this.schedulersFacadeProvider = schedulersFacadeProvider;
        this.generalScheduleRepositoryProvider = generalScheduleRepositoryProvider;
    }

    /**
     * Arguments are evaluated left to right, so the facade provider is asked first. The
     * constructor stores the providers without checking them, so a null provider fails here with a
     * NullPointerException rather than at construction.
     */
    public DetailRouter createInstance() {
        return new DetailRouter(schedulersFacadeProvider.get(), generalScheduleRepositoryProvider.get());
    }

    public static DetailRouterFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<GeneralScheduleRepository> generalScheduleRepositoryProvider) {
        return new DetailRouterFactory(schedulersFacadeProvider, generalScheduleRepositoryProvider);
    }
}
