/*
 * Lets Dagger build InfoRepository from a map repository provider and a schedulers facade
 * provider. Unlike the schedule factories beside it, this factory has no newInstance: get resolves
 * both providers and calls the constructor directly.
 */
package com.quaderel.domain.schedule;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.InteractiveMapRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Yields a new InfoRepository per get(); the factory holds providers only.
 */
public final class InfoRepositoryFactory implements Factory<InfoRepository> {
    private final Provider<InteractiveMapRepository> repositoryProvider;
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    public InfoRepositoryFactory(Provider<InteractiveMapRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    @Override
    public InfoRepository get() {
        // The repository comes before the facade, matching InfoRepository's constructor, so a
        // change to that order must be made here too.
        return new InfoRepository(repositoryProvider.get(), schedulersFacadeProvider.get());
    }

    public static InfoRepositoryFactory create(Provider<InteractiveMapRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new InfoRepositoryFactory(repositoryProvider, schedulersFacadeProvider);
    }
}
