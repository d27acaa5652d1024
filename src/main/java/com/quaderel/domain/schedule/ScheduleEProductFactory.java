/*
 * Lets Dagger build ScheduleEProduct from a map repository provider and a schedulers facade
 * provider. get delegates to newInstance, so both resolve the providers on each call and construct
 * a new use case. create is the static entry that wraps the two providers.
 */
package com.quaderel.domain.schedule;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.InteractiveMapRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleEProductFactory implements Factory<ScheduleEProduct> {
    private final Provider<InteractiveMapRepository> repositoryProvider;
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    public ScheduleEProductFactory(Provider<InteractiveMapRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    @Override
    public ScheduleEProduct get() {
        return newInstance();
    }

    /**
     * The repository is passed first and the facade second, as the constructor expects, and no
     * resolved value is stored.
     */
    public ScheduleEProduct newInstance() {
        return new ScheduleEProduct(repositoryProvider.get(), schedulersFacadeProvider.get());
    }

    public static ScheduleEProductFactory create(Provider<InteractiveMapRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new ScheduleEProductFactory(repositoryProvider, schedulersFacadeProvider);
    }
}
