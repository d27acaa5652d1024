/*
 * Returns a new ConfigRepository for every request, constructed from a BannerRepository and a
 * SchedulersFacade taken from providers stored at construction. The static create() and the
 * constructor only hold those references, and get() forwards to newInstance(), returning Object
 * since Factory is used raw.
 */
package com.quaderel.domain.banner.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.BannerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionCacheFactory implements Factory {
    private final Provider<BannerRepository> bannerRepositoryProvider;
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public SessionCacheFactory(Provider<BannerRepository> bannerRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.bannerRepositoryProvider = bannerRepositoryProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    public ConfigRepository newInstance() {
        // Makes two provider reads per call, banner repository then schedulers, matching the
        // ConfigRepository constructor. A throw from the first read stops the build before the
        // schedulers provider is reached.
        return new ConfigRepository(this.bannerRepositoryProvider.get(), this.schedulersFacadeProvider.get());
    }

    public static SessionCacheFactory create(Provider<BannerRepository> bannerRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new SessionCacheFactory(bannerRepositoryProvider, schedulersFacadeProvider);
    }
}
