/*
 * Produces a new ShouldShowBannerUseCase per request from four providers: storage, banner storage,
 * banner shared preferences and the schedulers facade. The constructor and the static create()
 * only keep the provider references. newInstance() reads all four on every call, and get()
 * forwards to it, returning Object because Factory is used raw.
 */
package com.quaderel.domain.banner.usecase;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.pref.BannerSharedPreferencesRepository;
import com.quaderel.domain.repository.storage.BannerRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndexCacheFactory implements Factory {
    private final Provider<StorageRepository> storageRepositoryProvider;
    private final Provider<BannerRepository> bannerRepositoryProvider;
    /**
     * Unlike the other banner factories shown, which take only the banner repository and
     * schedulers, this one also needs the shared-preferences repository and the storage
     * repository.
     */
    private final Provider<BannerSharedPreferencesRepository> bannerSharedPreferencesRepositoryProvider;
    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public IndexCacheFactory(Provider<StorageRepository> storageRepositoryProvider, Provider<BannerRepository> bannerRepositoryProvider, Provider<BannerSharedPreferencesRepository> bannerSharedPreferencesRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        this.storageRepositoryProvider = storageRepositoryProvider;
        this.bannerRepositoryProvider = bannerRepositoryProvider;
        this.bannerSharedPreferencesRepositoryProvider = bannerSharedPreferencesRepositoryProvider;
        this.schedulersFacadeProvider = schedulersFacadeProvider;
    }

    public ShouldShowBannerUseCase newInstance() {
        // Reads storage, banner, preferences and then schedulers, so the schedulers facade comes
        // last here while the component factories pass it first. Keep this order in step with the
        // ShouldShowBannerUseCase constructor. One call makes four provider reads, and if the
        // third read throws, the first two have already happened.
        return new ShouldShowBannerUseCase(this.storageRepositoryProvider.get(), this.bannerRepositoryProvider.get(), this.bannerSharedPreferencesRepositoryProvider.get(), this.schedulersFacadeProvider.get());
    }

    public static IndexCacheFactory create(Provider<StorageRepository> storageRepositoryProvider, Provider<BannerRepository> bannerRepositoryProvider, Provider<BannerSharedPreferencesRepository> bannerSharedPreferencesRepositoryProvider, Provider<SchedulersFacade> schedulersFacadeProvider) {
        return new IndexCacheFactory(storageRepositoryProvider, bannerRepositoryProvider, bannerSharedPreferencesRepositoryProvider, schedulersFacadeProvider);
    }
}
