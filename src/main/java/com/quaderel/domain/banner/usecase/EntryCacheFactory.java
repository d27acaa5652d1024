/*
 * Creates a new EntryCache on every request, handing it a BannerRepository and a SchedulersFacade
 * taken from the two providers stored at construction. Either create() or the constructor sets up
 * the factory, newInstance() does the building, and the raw-typed get() forwards to it and returns
 * the result as Object.
 */
package com.quaderel.domain.banner.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.BannerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntryCacheFactory implements Factory {
    private final Provider<BannerRepository> bannerRepositoryProvider;
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public EntryCacheFactory(Provider<BannerRepository> bannerRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.bannerRepositoryProvider = bannerRepositoryProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    public EntryCache newInstance() {
        // Reads the repository provider before the schedulers provider, in the order the
        // EntryCache constructor takes them. If either provider throws, no instance is produced.
        return new EntryCache(this.bannerRepositoryProvider.get(), this.schedulersFacadeProvider.get());
    }

    public static EntryCacheFactory create(Provider<BannerRepository> bannerRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new EntryCacheFactory(bannerRepositoryProvider, schedulersFacadeProvider);
    }
}
