/*
 * Builds DetailPresenter objects on demand from two injected providers, one for the scheduler
 * facade and one for the schedule repository. Neither provider is consulted when the factory is
 * built. Each call to get() or createInstance() asks both providers again and constructs a new
 * presenter.
 */
package com.quaderel.domain.agenda.factory.detail;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.GeneralScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailPresenterFactory implements Factory {

    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    private final Provider<GeneralScheduleRepository> generalScheduleRepositoryProvider;

    /**
     * Returns Object because the raw Factory interface is implemented. createInstance() gives the
     * same result typed as DetailPresenter.
     */
    @Override
    public Object get() {
        return createInstance();
    }

    public DetailPresenterFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<GeneralScheduleRepository> generalScheduleRepositoryProvider) {
        this.schedulersFacadeProvider = schedulersFacadeProvider;
        this.generalScheduleRepositoryProvider = generalScheduleRepositoryProvider;
    }

    public DetailPresenter createInstance() {
        return new DetailPresenter(schedulersFacadeProvider.get(), generalScheduleRepositoryProvider.get());
    }

    public static DetailPresenterFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<GeneralScheduleRepository> generalScheduleRepositoryProvider) {
        return new DetailPresenterFactory(schedulersFacadeProvider, generalScheduleRepositoryProvider);
    }
}
