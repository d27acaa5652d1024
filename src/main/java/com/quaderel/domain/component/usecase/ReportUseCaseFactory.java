/*
 * Constructs a ShouldShowAvailabilityUseCase on each request by reading three stored providers.
 * create() and the constructor only capture the providers, and get() defers to newInstance().
 */
package com.quaderel.domain.component.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.EventsRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies ShouldShowAvailabilityUseCase, which needs the storage repository as well as
 * the events repository. Raw Factory, so get() returns Object.
 */
public final class ReportUseCaseFactory implements Factory {
    private final Provider<SchedulersFacade> schedulersFacadeProvider;
    /**
     * Has the same StorageRepository type that IndexCacheFactory passes to
     * ShouldShowBannerUseCase. Whether the two share one instance is decided by the providers
     * supplied, not by this class.
     */
    private final Provider<StorageRepository> storageRepositoryProvider;
    private final Provider<EventsRepository> eventsRepositoryProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public ReportUseCaseFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<StorageRepository> storageRepositoryProvider, Provider<EventsRepository> eventsRepositoryProvider) {
        this.schedulersFacadeProvider = schedulersFacadeProvider;
        this.storageRepositoryProvider = storageRepositoryProvider;
        this.eventsRepositoryProvider = eventsRepositoryProvider;
    }

    public ShouldShowAvailabilityUseCase newInstance() {
        // Makes three provider reads per call, left to right: schedulers, storage, events. If the
        // storage provider throws, the schedulers provider has already been read and the events
        // provider is never reached.
        return new ShouldShowAvailabilityUseCase(this.schedulersFacadeProvider.get(), this.storageRepositoryProvider.get(), this.eventsRepositoryProvider.get());
    }

    public static ReportUseCaseFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<StorageRepository> storageRepositoryProvider, Provider<EventsRepository> eventsRepositoryProvider) {
        return new ReportUseCaseFactory(schedulersFacadeProvider, storageRepositoryProvider, eventsRepositoryProvider);
    }
}
