/*
 * Builds an AudioVisualsViewModel from three injected Providers. Because it implements Dagger's
 * Factory, the object can itself serve as a Provider of the view model. The constructor only
 * stores the Providers, and nothing is resolved until get() runs.
 */
package com.quaderel.app.ui.event.audiovisuals;

import com.quaderel.data.storage.StorageManager;
import com.quaderel.domain.audiovisuals.AudioVisualsRepository;
import com.quaderel.domain.audiovisuals.AudioVisualsUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AudioVisualsViewModelFactory implements Factory<AudioVisualsViewModel> {
    private final Provider<StorageManager> storage;

    private final Provider<AudioVisualsUseCase> audioVisualsUseCase;

    private final Provider<AudioVisualsRepository> audioVisualsRepository;

    public AudioVisualsViewModelFactory(
            Provider<StorageManager> storage,
            Provider<AudioVisualsUseCase> audioVisualsUseCase,
            Provider<AudioVisualsRepository> audioVisualsRepository
    ) {
        this.storage = storage;
        this.audioVisualsUseCase = audioVisualsUseCase;
        this.audioVisualsRepository = audioVisualsRepository;
    }

    @Override
    public AudioVisualsViewModel get() {
        // Each call asks all three Providers again, in argument order, and returns a new view
        // model. Whether the dependencies themselves are shared depends on how those Providers are
        // bound.
        return new AudioVisualsViewModel(storage.get(), audioVisualsUseCase.get(), audioVisualsRepository.get());
    }

    public static AudioVisualsViewModelFactory create(
            Provider<StorageManager> storage,
            Provider<AudioVisualsUseCase> audioVisualsUseCase,
            Provider<AudioVisualsRepository> audioVisualsRepository
    ) {
        return new AudioVisualsViewModelFactory(
                storage,
                audioVisualsUseCase,
                audioVisualsRepository);
    }
}
