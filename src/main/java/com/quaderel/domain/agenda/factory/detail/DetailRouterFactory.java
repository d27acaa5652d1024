package com.quaderel.domain.agenda.factory.detail;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.GeneralScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new DetailRouter. No instance is kept between calls.
 */
public final class DetailRouterFactory implements Factory {

    private final Provider<SchedulersFacade> commonProvider;

    private final Provider<GeneralScheduleRepository> modelProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    public DetailRouterFactory(Provider<SchedulersFacade> commonProvider, Provider<GeneralScheduleRepository> modelProvider) {
        this.commonProvider = commonProvider;
        this.modelProvider = modelProvider;
    }

    /**
     * Both providers are asked on every call, so unscoped bindings give each router its own
     * dependencies.
     */
    public DetailRouter createInstance() {
        return new DetailRouter(commonProvider.get(), modelProvider.get());
    }

    public static DetailRouterFactory create(Provider<SchedulersFacade> commonProvider, Provider<GeneralScheduleRepository> modelProvider) {
        return new DetailRouterFactory(commonProvider, modelProvider);
    }
}
