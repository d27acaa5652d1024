/*
 * Builds a BannerViewModel from a BannerSharedPreferencesRepository and a ProfileCache, pulling
 * each from its Provider only when get() runs.
 */
package com.quaderel.app.ui.event.banner;

import com.quaderel.domain.banner.usecase.ProfileCache;
import com.quaderel.domain.repository.pref.BannerSharedPreferencesRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BannerViewModelFactory implements Factory<BannerViewModel> {

    private final Provider<BannerSharedPreferencesRepository> bannerRepository;

    /**
     * This field is typed as a Provider of ProfileCache, and the value it yields becomes the
     * second BannerViewModel constructor argument.
     */
    private final Provider<ProfileCache> getBannersFromEventUseCase;

    public BannerViewModelFactory(Provider<BannerSharedPreferencesRepository> bannerRepository, Provider<ProfileCache> getBannersFromEventUseCase) {
        this.bannerRepository = bannerRepository;
        this.getBannersFromEventUseCase = getBannersFromEventUseCase;
    }

    @Override
    public BannerViewModel get() {
        // Returns a new view model on every call, resolving the repository before the cache.
        return new BannerViewModel(bannerRepository.get(), getBannersFromEventUseCase.get());
    }

    public static BannerViewModelFactory create(Provider<BannerSharedPreferencesRepository> bannerRepository, Provider<ProfileCache> getBannersFromEventUseCase) {
        return new BannerViewModelFactory(bannerRepository, getBannersFromEventUseCase);
    }
}
