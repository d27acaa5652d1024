/*
 * Yields a fresh GraphCache each time newInstance() or get() runs, built from a BannerRepository
 * and a SchedulersFacade taken from providers kept since construction. The static create() and the
 * constructor only store those providers, and get() forwards to newInstance() with an Object
 * return type because Factory is implemented raw.
 */
package com.quaderel.domain.banner.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.BannerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GraphCacheFactory implements Factory {
    private final Provider<BannerRepository> bannerRepositoryProvider;
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public GraphCacheFactory(Provider<BannerRepository> bannerRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.bannerRepositoryProvider = bannerRepositoryProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    public GraphCache newInstance() {
        // Makes two provider reads per call, banner repository first and then schedulers. Nothing
        // is cached here, so two calls give two separate GraphCache objects.
        return new GraphCache(this.bannerRepositoryProvider.get(), this.schedulersFacadeProvider.get());
    }

    public static GraphCacheFactory create(Provider<BannerRepository> bannerRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new GraphCacheFactory(bannerRepositoryProvider, schedulersFacadeProvider);
    }
}
