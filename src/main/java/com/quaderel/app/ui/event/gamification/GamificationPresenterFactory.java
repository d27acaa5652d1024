/*
 * Turns a provider of the gamification preferences repository into a Dagger Factory that builds a
 * new GamificationViewModel on every get().
 */
package com.quaderel.app.ui.event.gamification;

import com.quaderel.domain.repository.pref.GamificationSharedPreferencesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a GamificationViewModel from an GamificationSharedPreferencesRepository. A null
 * provider is accepted here and only fails when get() runs.
 */
public final class GamificationPresenterFactory implements Factory<GamificationViewModel> {

    public static GamificationPresenterFactory create(Provider<GamificationSharedPreferencesRepository> gamificationSharedPreferencesRepositoryProvider) {
        return new GamificationPresenterFactory(gamificationSharedPreferencesRepositoryProvider);
    }

    private final Provider<GamificationSharedPreferencesRepository> gamificationSharedPreferencesRepositoryProvider;

    public GamificationPresenterFactory(Provider<GamificationSharedPreferencesRepository> gamificationSharedPreferencesRepositoryProvider) {

        this.gamificationSharedPreferencesRepositoryProvider = gamificationSharedPreferencesRepositoryProvider;
    }

    @Override
    public GamificationViewModel get() {
        // get() and createPresenter() return the same kind of result, so code outside Dagger can
        // call either one.
        return createPresenter();
    }

    public GamificationViewModel createPresenter() {
        // The provider is asked again on each call. Whether view models share one repository
        // therefore depends on how the provider is scoped, not on this factory.
        return new GamificationViewModel(gamificationSharedPreferencesRepositoryProvider.get());
    }

}
