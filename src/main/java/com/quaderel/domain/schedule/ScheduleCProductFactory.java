/*
 * Lets Dagger build ScheduleCProduct from a map repository provider and a schedulers facade
 * provider. get goes through newInstance, which resolves both providers afresh and returns a new
 * use case on every call. create wraps the providers in a new factory.
 */
package com.quaderel.domain.schedule;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.InteractiveMapRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleCProductFactory implements Factory<ScheduleCProduct> {
    private final Provider<InteractiveMapRepository> repositoryProvider;
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    public ScheduleCProductFactory(Provider<InteractiveMapRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    @Override
    public ScheduleCProduct get() {
        return newInstance();
    }

    /**
     * Arguments follow the constructor's order, repository then facade, and the resolved values
     * are not kept by the factory.
     */
    public ScheduleCProduct newInstance() {
        return new ScheduleCProduct(repositoryProvider.get(), schedulersFacadeProvider.get());
    }

    public static ScheduleCProductFactory create(Provider<InteractiveMapRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new ScheduleCProductFactory(repositoryProvider, schedulersFacadeProvider);
    }
}
