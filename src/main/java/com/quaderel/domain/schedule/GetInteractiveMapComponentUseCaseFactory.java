/*
 * Builds GetInteractiveMapComponentUseCase objects for Dagger from a repository provider and a
 * schedulers facade provider. The factory holds only the providers. get delegates to newInstance,
 * which resolves both providers and constructs a new use case on each call. create is the static
 * way to make the factory.
 */
package com.quaderel.domain.schedule;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.InteractiveMapRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInteractiveMapComponentUseCaseFactory implements Factory<GetInteractiveMapComponentUseCase> {
    private final Provider<InteractiveMapRepository> repositoryProvider;
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    public GetInteractiveMapComponentUseCaseFactory(Provider<InteractiveMapRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    @Override
    public GetInteractiveMapComponentUseCase get() {
        return newInstance();
    }

    /**
     * Providers are resolved at call time in the constructor's order, repository then facade, and
     * nothing is cached here.
     */
    public GetInteractiveMapComponentUseCase newInstance() {
        return new GetInteractiveMapComponentUseCase(repositoryProvider.get(), schedulersFacadeProvider.get());
    }

    public static GetInteractiveMapComponentUseCaseFactory create(Provider<InteractiveMapRepository> repositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new GetInteractiveMapComponentUseCaseFactory(repositoryProvider, schedulersFacadeProvider);
    }
}
