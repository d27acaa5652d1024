/*
 * Creates AudioVisualsCategoryViewModel instances and pulls the one use case they need from a
 * stored Provider each time get() is called. create() is a static shortcut to the constructor.
 */
package com.quaderel.app.ui.event.audiovisuals.category;

import com.quaderel.domain.audiovisuals.AudioVisualsCategoryUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AudioVisualsCategoryPresenterFactory implements Factory<AudioVisualsCategoryViewModel> {

    private final Provider<AudioVisualsCategoryUseCase> audioVisualsCategoryUseCase;

    public AudioVisualsCategoryPresenterFactory(Provider<AudioVisualsCategoryUseCase> audioVisualsCategoryUseCase) {
        this.audioVisualsCategoryUseCase = audioVisualsCategoryUseCase;
    }

    @Override
    public AudioVisualsCategoryViewModel get() {
        // Returns a fresh view model on each call. The use case is taken from the Provider at this
        // moment, not when the factory was constructed.
        return new AudioVisualsCategoryViewModel(audioVisualsCategoryUseCase.get());
    }

    public static AudioVisualsCategoryPresenterFactory create(Provider<AudioVisualsCategoryUseCase> audioVisualsCategoryUseCase) {
        return new AudioVisualsCategoryPresenterFactory(audioVisualsCategoryUseCase);
    }
}
