/*
 * Builds SpeakerProfileViewModel instances for dependency injection. The constructor, or the
 * static create method, stores four providers. Each get call pulls one value from every provider
 * and hands them to the view model constructor in a fixed positional order. Only the stored
 * providers persist between calls, so every get returns a separate view model built from whatever
 * the providers return at that moment.
 */
package com.quaderel.app.ui.event.speakers;

import com.quaderel.domain.agenda.factories.HandleAgendaSessionSelectionUseCase;
import com.quaderel.domain.speakers.usecase.GetSpeakerProfileUseCase;
import com.quaderel.domain.speakers.usecase.GetSpeakerUseCase;
import com.quaderel.domain.speakers.usecase.LoadSpeakerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a SpeakerProfileViewModel from four use case providers.
 */
public final class SpeakerProfilePresenterFactory implements Factory<SpeakerProfileViewModel> {
    private final Provider<HandleAgendaSessionSelectionUseCase> agendaUseCase;
    private final Provider<GetSpeakerProfileUseCase> speakerProfileUseCase;
    private final Provider<LoadSpeakerUseCase> speakerListUseCase;
    private final Provider<GetSpeakerUseCase> speakerUseCase;

    /**
     * Providers arrive as profile, speaker, load, then agenda-selection use case, which is the
     * order get passes them on. This differs from the field declaration order.
     */
    public SpeakerProfilePresenterFactory(Provider<GetSpeakerProfileUseCase> provider, Provider<GetSpeakerUseCase> provider2, Provider<LoadSpeakerUseCase> provider3, Provider<HandleAgendaSessionSelectionUseCase> provider4) {
        this.speakerProfileUseCase = provider;
        this.speakerUseCase = provider2;
        this.speakerListUseCase = provider3;
        this.agendaUseCase = provider4;
    }

    @Override // javax.inject.Provider
    public SpeakerProfileViewModel get() {
        GetSpeakerProfileUseCase getSpeakerProfileUseCase = this.speakerProfileUseCase.get();
        GetSpeakerUseCase getSpeakerUseCase = this.speakerUseCase.get();
        LoadSpeakerUseCase loadSpeakerUseCase = this.speakerListUseCase.get();
        HandleAgendaSessionSelectionUseCase handleAgendaSessionSelectionUseCase = this.agendaUseCase.get();
        return new SpeakerProfileViewModel(getSpeakerProfileUseCase, getSpeakerUseCase, loadSpeakerUseCase, handleAgendaSessionSelectionUseCase);
    }

    /**
     * Static entry point equal to calling the constructor, with the providers in the same order.
     */
    public static SpeakerProfilePresenterFactory create(Provider<GetSpeakerProfileUseCase> provider, Provider<GetSpeakerUseCase> provider2, Provider<LoadSpeakerUseCase> provider3, Provider<HandleAgendaSessionSelectionUseCase> provider4) {
        return new SpeakerProfilePresenterFactory(provider, provider2, provider3, provider4);
    }
}
