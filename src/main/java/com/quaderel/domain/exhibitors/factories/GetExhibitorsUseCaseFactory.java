/*
 * Dagger factory for GetExhibitorsUseCase; each get() yields a fresh instance built from the
 * repository and schedulers facade providers.
 */
package com.quaderel.domain.exhibitors.factories;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.ExhibitorsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetExhibitorsUseCaseFactory implements Factory<GetExhibitorsUseCase> {
    private final Provider<ExhibitorsRepository> repositoryProvider;
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    public GetExhibitorsUseCaseFactory(Provider<ExhibitorsRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    @Override
    public GetExhibitorsUseCase get() {
        // Delegates to newInstance(), so both paths build the use case the same way.
        return newInstance();
    }

    public GetExhibitorsUseCase newInstance() {
        // Providers are read on each call; whether the repository and facade are shared between
        // instances depends on their bindings.
        return new GetExhibitorsUseCase(repositoryProvider.get(), schedulersFacadeProvider.get());
    }

    /**
     * Static equivalent of the constructor.
     */
    public static GetExhibitorsUseCaseFactory create(Provider<ExhibitorsRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new GetExhibitorsUseCaseFactory(repositoryProvider, schedulersFacadeProvider);
    }
}
