/*
 * Builds the Dependencies bundle for LoadRemainingEventComponentsWorker from five injected
 * providers. The constructor or the static create method only stores the providers, and nothing is
 * resolved until get runs. get asks each provider once per call and passes the results to the
 * Dependencies constructor in a fixed order. b forwards to get and returns the same bundle typed
 * as Object.
 */
package com.quaderel.app.common.work.worker;

import com.quaderel.domain.component.usecase.LoadEventComponentsUseCase;
import com.quaderel.domain.partners.factories.PartnerSchedule;
import com.quaderel.domain.repository.storage.EventsRepository;
import com.quaderel.domain.repository.storage.StorageRepository;
import com.quaderel.domain.resources.ResourceSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadRemainingEventComponentsWorkerFactory implements Factory<LoadRemainingEventComponentsWorker.Dependencies> {
    private final Provider<StorageRepository> storageRepositoryProvider;
    private final Provider<EventsRepository> eventProvider;
    private final Provider<LoadEventComponentsUseCase> loadEventComponentsUseCaseProvider;
    private final Provider<PartnerSchedule> partnersProvider;
    private final Provider<ResourceSettings> resourcesProvider;

    /**
     * Each call resolves all five providers again, so whether two bundles share objects depends on
     * how those providers are scoped.
     */
    public LoadRemainingEventComponentsWorker.Dependencies get() {
        return new LoadRemainingEventComponentsWorker.Dependencies(storageRepositoryProvider.get(), eventProvider.get(), loadEventComponentsUseCaseProvider.get(), partnersProvider.get(), resourcesProvider.get());
    }

    public Object b() {
        return get();
    }

    public LoadRemainingEventComponentsWorkerFactory(Provider<StorageRepository> provider, Provider<EventsRepository> provider2, Provider<LoadEventComponentsUseCase> provider3, Provider<PartnerSchedule> provider4, Provider<ResourceSettings> provider5) {
        this.storageRepositoryProvider = provider;
        this.eventProvider = provider2;
        this.loadEventComponentsUseCaseProvider = provider3;
        this.partnersProvider = provider4;
        this.resourcesProvider = provider5;
    }

    /**
     * Static entry point with the same effect as the constructor; it adds no caching, so each call
     * yields a separate factory.
     */
    public static LoadRemainingEventComponentsWorkerFactory create(Provider<StorageRepository> provider, Provider<EventsRepository> provider2, Provider<LoadEventComponentsUseCase> provider3, Provider<PartnerSchedule> provider4, Provider<ResourceSettings> provider5) {
        return new LoadRemainingEventComponentsWorkerFactory(provider, provider2, provider3, provider4, provider5);
    }
}
