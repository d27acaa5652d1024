/*
 * Supplies SpeakersViewModel instances for dependency injection by pairing an Android Context with
 * four use case providers. The constructor or create stores the providers. Each get call asks
 * every provider for a value and then constructs a new view model from them. Nothing is cached
 * between calls. Every view model receives the Context and use cases the providers return at the
 * time it is built.
 */
package com.quaderel.app.ui.event.speakers;

import android.content.Context;

import com.quaderel.domain.banner.usecase.ObserveBannerUseCase;
import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;
import com.quaderel.domain.speakers.usecase.LoadSpeakersUseCase;
import com.quaderel.domain.speakers.usecase.ObserveSpeakersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a SpeakersViewModel from a Context and four use case providers.
 */
public final class SpeakersPresenterFactory implements Factory<SpeakersViewModel> {
    private final Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCase;
    private final Provider<Context> contextProvider;
    private final Provider<LoadSpeakersUseCase> loadSpeakersUseCase;
    private final Provider<ObserveBannerUseCase> observeBannerUseCase;
    private final Provider<ObserveSpeakersUseCase> observeSpeakersUseCase;

    /**
     * Order is Context, load speakers, observe speakers, observe banner, then the data-loaded
     * check. This matches the argument order get uses for the SpeakersViewModel constructor.
     */
    public SpeakersPresenterFactory(Provider<Context> provider, Provider<LoadSpeakersUseCase> provider2, Provider<ObserveSpeakersUseCase> provider3, Provider<ObserveBannerUseCase> provider4, Provider<CheckIfComponentDataIsLoadedUseCase> provider5) {
        this.contextProvider = provider;
        this.loadSpeakersUseCase = provider2;
        this.observeSpeakersUseCase = provider3;
        this.observeBannerUseCase = provider4;
        this.checkIfComponentDataIsLoadedUseCase = provider5;
    }

    /**
     * Values are obtained one provider at a time in argument order. If any provider throws, the
     * exception propagates and no view model is created.
     */
    @Override // javax.inject.Provider
    public SpeakersViewModel get() {
        Context context = this.contextProvider.get();
        LoadSpeakersUseCase loadSpeakersUseCase = this.loadSpeakersUseCase.get();
        ObserveSpeakersUseCase observeSpeakersUseCase = this.observeSpeakersUseCase.get();
        ObserveBannerUseCase observeBannerUseCase = this.observeBannerUseCase.get();
        CheckIfComponentDataIsLoadedUseCase checkIfComponentDataIsLoadedUseCase = this.checkIfComponentDataIsLoadedUseCase.get();
        return new SpeakersViewModel(context, loadSpeakersUseCase, observeSpeakersUseCase, observeBannerUseCase, checkIfComponentDataIsLoadedUseCase);
    }

    /**
     * Static shortcut for the constructor, with identical parameter order.
     */
    public static SpeakersPresenterFactory create(Provider<Context> provider, Provider<LoadSpeakersUseCase> provider2, Provider<ObserveSpeakersUseCase> provider3, Provider<ObserveBannerUseCase> provider4, Provider<CheckIfComponentDataIsLoadedUseCase> provider5) {
        return new SpeakersPresenterFactory(provider, provider2, provider3, provider4, provider5);
    }
}
