/*
 * Supplies a SessionRatingViewModel from three providers stored at construction. Each call to get
 * or ratingViewModel resolves all three in field order and passes them to a new view model. create
 * only forwards to the constructor.
 */
package com.quaderel.app.ui.event.agenda.session.rating;

import com.quaderel.domain.agenda.factory.speaker.GetAgendaSessionRatingUseCase;
import com.quaderel.domain.agenda.factory.speaker.SpeakerDetail;
import com.quaderel.domain.component.usecase.ComponentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds {@link SessionRatingViewModel} with dependencies taken from the given providers.
 */
public final class SessionRatingFactory implements Factory {
    /**
     * Despite its name, this field holds a provider of SpeakerDetail, and that value becomes the
     * first view model argument.
     */
    private final Provider<SpeakerDetail> sendAgendaSessionRatingUseCaseProvider;
    private final Provider<ComponentUseCase> localComponentUseCaseProvider;
    private final Provider<GetAgendaSessionRatingUseCase> getAgendaSessionRatingUseCaseProvider;

    /**
     * Because Factory is implemented raw, the return type is Object, and the method delegates to
     * the typed builder.
     */
    @Override
    public Object get() {
        return ratingViewModel();
    }

    public SessionRatingFactory(Provider<SpeakerDetail> sendAgendaSessionRatingUseCaseProvider,
            Provider<ComponentUseCase> localComponentUseCaseProvider,
            Provider<GetAgendaSessionRatingUseCase> getAgendaSessionRatingUseCaseProvider) {
        this.sendAgendaSessionRatingUseCaseProvider = sendAgendaSessionRatingUseCaseProvider;
        this.localComponentUseCaseProvider = localComponentUseCaseProvider;
        this.getAgendaSessionRatingUseCaseProvider = getAgendaSessionRatingUseCaseProvider;
    }

    /**
     * Every call builds a new view model and calls get on each of the three providers again, in
     * order. A null provider throws a NullPointerException here, not at construction.
     */
    public SessionRatingViewModel ratingViewModel() {
        return new SessionRatingViewModel(sendAgendaSessionRatingUseCaseProvider.get(), localComponentUseCaseProvider.get(),
            getAgendaSessionRatingUseCaseProvider.get());
    }

    public static SessionRatingFactory create(Provider<SpeakerDetail> sendAgendaSessionRatingUseCaseProvider,
            Provider<ComponentUseCase> localComponentUseCaseProvider,
            Provider<GetAgendaSessionRatingUseCase> getAgendaSessionRatingUseCaseProvider) {
        return new SessionRatingFactory(sendAgendaSessionRatingUseCaseProvider, localComponentUseCaseProvider,
            getAgendaSessionRatingUseCaseProvider);
    }
}
