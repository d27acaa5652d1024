/*
 * Builds a ProfileCache on each request from a BannerRepository and a SchedulersFacade supplied by
 * two stored providers. create() and the constructor only capture the providers, newInstance()
 * reads them, and get() delegates to newInstance() under the raw Factory's Object return type.
 */
package com.quaderel.domain.banner.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.BannerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileCacheFactory implements Factory {
    private final Provider<BannerRepository> bannerRepositoryProvider;
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public ProfileCacheFactory(Provider<BannerRepository> bannerRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.bannerRepositoryProvider = bannerRepositoryProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    public ProfileCache newInstance() {
        // The repository is fetched before the schedulers facade, following the ProfileCache
        // constructor. Because no instance is cached, every call yields a distinct ProfileCache.
        return new ProfileCache(this.bannerRepositoryProvider.get(), this.schedulersFacadeProvider.get());
    }

    public static ProfileCacheFactory create(Provider<BannerRepository> bannerRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new ProfileCacheFactory(bannerRepositoryProvider, schedulersFacadeProvider);
    }
}
