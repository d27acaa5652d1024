/*
 * Dagger Factory that builds a ComponentGroupUseCase from two injected providers. Nothing is
 * resolved when the factory is made; each get() pulls a scheduler facade and an EventsRepository
 * from the providers and constructs a new use case.
 */
package com.quaderel.domain.component.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.EventsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentGroupUseCaseFactory implements Factory<ComponentGroupUseCase> {
    private final Provider<SchedulersFacade> schedulersFacadeProvider;
    private final Provider<EventsRepository> repositoryProvider;

    public ComponentGroupUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> repositoryProvider) {
        this.schedulersFacadeProvider = schedulersFacadeProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ComponentGroupUseCase get() {
        return newInstance();
    }

    /**
     * Reads both providers on every call, so get() and this method each return a separate
     * instance.
     */
    public ComponentGroupUseCase newInstance() {
        return new ComponentGroupUseCase(schedulersFacadeProvider.get(), repositoryProvider.get());
    }

    /**
     * Stores the providers without calling them, so resolution waits for get().
     */
    public static ComponentGroupUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<EventsRepository> repositoryProvider) {
        return new ComponentGroupUseCaseFactory(schedulersFacadeProvider, repositoryProvider);
    }
}
