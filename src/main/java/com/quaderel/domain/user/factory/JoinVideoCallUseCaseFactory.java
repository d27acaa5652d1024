/*
 * Dagger factory that builds a JoinVideoCallUseCase from three providers: a REST repository, a
 * storage repository and a schedulers facade. get() delegates to newInstance(), and each call
 * constructs a fresh use case, reading every provider at that moment, so nothing is cached here.
 * The static create() is the entry point that wraps the providers.
 */
package com.quaderel.domain.user.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinVideoCallUseCaseFactory implements Factory<JoinVideoCallUseCase> {
    private final Provider<RestDomainRepository> restRepositoryProvider;
    private final Provider<StorageRepository> storageRepositoryProvider;
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    public JoinVideoCallUseCaseFactory(Provider<RestDomainRepository> restRepositoryProvider, Provider<StorageRepository> storageRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.restRepositoryProvider = restRepositoryProvider;
        this.storageRepositoryProvider = storageRepositoryProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    @Override
    public JoinVideoCallUseCase get() {
        return newInstance();
    }

    public JoinVideoCallUseCase newInstance() {
        // Providers are read in constructor order: rest, storage, then schedulers. If a provider
        // returns a new object per call, each use case gets its own dependencies.
        return new JoinVideoCallUseCase(restRepositoryProvider.get(), storageRepositoryProvider.get(), schedulersFacadeProvider.get());
    }

    public static JoinVideoCallUseCaseFactory create(Provider<RestDomainRepository> restRepositoryProvider, Provider<StorageRepository> storageRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new JoinVideoCallUseCaseFactory(restRepositoryProvider, storageRepositoryProvider, schedulersFacadeProvider);
    }
}
