/*
 * Supplies a SessionDescriptionViewModel from fourteen providers captured at construction. create
 * and the constructor only store the providers. Each call to get or sessionViewModel asks all
 * fourteen for a value, in field order, and passes the results to a new view model. The
 * dependencies mix repositories, use cases and a preferences repository, plus one type,
 * AgendaLiveDataProvider, that comes from the data package rather than the domain package. Because
 * every argument is positional, the field order, the parameter order of the constructor and
 * create, and the order of the view model constructor's parameters all have to stay in step.
 */
package com.quaderel.app.ui.event.agenda.session;

import com.quaderel.domain.repository.storage.SessionsRepository;
import com.quaderel.domain.agenda.AgendaService;
import com.quaderel.domain.agenda.factories.HandleAgendaSessionSelectionUseCase;
import com.quaderel.domain.agenda.AgendaItemUseCase;
import com.quaderel.domain.agenda.factory.session.SetReminderForAgendaSessionUseCase;
import com.quaderel.domain.agenda.factory.speaker.LoadAgendaSessionRatingUseCase;
import com.quaderel.domain.agenda.rating.usecase.RatingUseCase;
import com.quaderel.domain.agenda.AgendaScheduleUseCase;
import com.quaderel.domain.attendees.usecase.ObserveAttendeesFromAgendaSessionUseCase;
import com.quaderel.domain.attendees.usecase.LoadAttendeesFromAgendaSessionUseCase;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.repository.pref.AgendaSharedPreferencesRepository;
import com.quaderel.domain.repository.storage.StorageRepository;
import com.quaderel.data.storage.agenda.AgendaLiveDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds {@link SessionDescriptionViewModel} with dependencies taken from the given providers.
 */
public final class SessionFactory implements Factory {
    /**
     * Two storage dependencies are kept side by side: StorageRepository here and
     * SessionsRepository next. Their different types keep them from being swapped unnoticed.
     */
    private final Provider<StorageRepository> storageRepositoryProvider;
    private final Provider<SessionsRepository> sessionsRepositoryProvider;
    private final Provider<AgendaService> agendaServiceProvider;
    private final Provider<LoadAgendaSessionRatingUseCase> loadAgendaSessionRatingUseCaseProvider;
    /**
     * Despite its field name, this provider yields an AgendaScheduleUseCase, and its result is
     * passed fifth to the view model.
     */
    private final Provider<AgendaScheduleUseCase> observeSpeakersUseCaseProvider;
    private final Provider<RatingUseCase> ratingUseCaseProvider;
    private final Provider<LoadAttendeesFromAgendaSessionUseCase> loadAttendeesFromAgendaSessionUseCaseProvider;
    /**
     * This observe-attendees provider follows the load-attendees provider directly, and the two
     * are passed in that same adjacent order.
     */
    private final Provider<ObserveAttendeesFromAgendaSessionUseCase> observeAttendeesUseCaseProvider;
    private final Provider<SetReminderForAgendaSessionUseCase> setReminderForAgendaSessionUseCaseProvider;
    private final Provider<GetCurrentEventUseCase> getCurrentEventUseCaseProvider;
    private final Provider<AgendaItemUseCase> agendaItemUseCaseProvider;
    private final Provider<HandleAgendaSessionSelectionUseCase> handleAgendaSessionSelectionUseCaseProvider;
    /**
     * Like the other thirteen fields, this one is final and only ever holds what the constructor
     * received.
     */
    private final Provider<AgendaSharedPreferencesRepository> agendaSharedPreferencesRepositoryProvider;
    /**
     * This is the only dependency imported from the data layer, and it is the fourteenth and final
     * view model argument.
     */
    private final Provider<AgendaLiveDataProvider> agendaLiveDataProviderProvider;

    /**
     * The method returns Object because the Factory interface is used raw, and it goes through
     * sessionViewModel so there is only one construction path.
     */
    @Override
    public Object get() {
        return sessionViewModel();
    }

    /**
     * The providers are stored without validation, so a null provider fails with a
     * NullPointerException only when sessionViewModel calls get on it.
     */
    public SessionFactory(Provider<StorageRepository> storageRepositoryProvider,
            Provider<SessionsRepository> sessionsRepositoryProvider,
            Provider<AgendaService> agendaServiceProvider,
            Provider<LoadAgendaSessionRatingUseCase> loadAgendaSessionRatingUseCaseProvider,
            Provider<AgendaScheduleUseCase> observeSpeakersUseCaseProvider,
            Provider<RatingUseCase> ratingUseCaseProvider,
            Provider<LoadAttendeesFromAgendaSessionUseCase> loadAttendeesFromAgendaSessionUseCaseProvider,
            Provider<ObserveAttendeesFromAgendaSessionUseCase> observeAttendeesUseCaseProvider,
            Provider<SetReminderForAgendaSessionUseCase> setReminderForAgendaSessionUseCaseProvider,
            Provider<GetCurrentEventUseCase> getCurrentEventUseCaseProvider,
            Provider<AgendaItemUseCase> agendaItemUseCaseProvider,
            Provider<HandleAgendaSessionSelectionUseCase> handleAgendaSessionSelectionUseCaseProvider,
            Provider<AgendaSharedPreferencesRepository> agendaSharedPreferencesRepositoryProvider,
            Provider<AgendaLiveDataProvider> agendaLiveDataProviderProvider) {
        this.storageRepositoryProvider = storageRepositoryProvider;
        this.sessionsRepositoryProvider = sessionsRepositoryProvider;
        this.agendaServiceProvider = agendaServiceProvider;
        this.loadAgendaSessionRatingUseCaseProvider = loadAgendaSessionRatingUseCaseProvider;
        this.observeSpeakersUseCaseProvider = observeSpeakersUseCaseProvider;
        this.ratingUseCaseProvider = ratingUseCaseProvider;
        this.loadAttendeesFromAgendaSessionUseCaseProvider = loadAttendeesFromAgendaSessionUseCaseProvider;
        this.observeAttendeesUseCaseProvider = observeAttendeesUseCaseProvider;
        this.setReminderForAgendaSessionUseCaseProvider = setReminderForAgendaSessionUseCaseProvider;
        this.getCurrentEventUseCaseProvider = getCurrentEventUseCaseProvider;
        this.agendaItemUseCaseProvider = agendaItemUseCaseProvider;
        this.handleAgendaSessionSelectionUseCaseProvider = handleAgendaSessionSelectionUseCaseProvider;
        this.agendaSharedPreferencesRepositoryProvider = agendaSharedPreferencesRepositoryProvider;
        this.agendaLiveDataProviderProvider = agendaLiveDataProviderProvider;
    }

    /**
     * Each call creates a new SessionDescriptionViewModel and calls get on all fourteen providers
     * again. Whether that yields shared or new dependency instances is decided by each provider's
     * binding. Arguments are evaluated left to right, from StorageRepository through
     * AgendaLiveDataProvider. A provider that throws stops the build, and the later providers are
     * not queried.
     */
    public SessionDescriptionViewModel sessionViewModel() {
        // The argument order here must match the SessionDescriptionViewModel constructor exactly.
        // For example, GetCurrentEventUseCase is tenth and HandleAgendaSessionSelectionUseCase is
        // twelfth.
        return new SessionDescriptionViewModel(storageRepositoryProvider.get(), sessionsRepositoryProvider.get(),
            agendaServiceProvider.get(), loadAgendaSessionRatingUseCaseProvider.get(), observeSpeakersUseCaseProvider.get(),
            ratingUseCaseProvider.get(), loadAttendeesFromAgendaSessionUseCaseProvider.get(),
            observeAttendeesUseCaseProvider.get(), setReminderForAgendaSessionUseCaseProvider.get(),
            getCurrentEventUseCaseProvider.get(), agendaItemUseCaseProvider.get(),
            handleAgendaSessionSelectionUseCaseProvider.get(), agendaSharedPreferencesRepositoryProvider.get(),
            agendaLiveDataProviderProvider.get());
    }

    /**
     * This is a static alternative to the constructor. It takes the identical fourteen parameters
     * in the identical order.
     */
    public static SessionFactory create(Provider<StorageRepository> storageRepositoryProvider,
            Provider<SessionsRepository> sessionsRepositoryProvider,
            Provider<AgendaService> agendaServiceProvider,
            Provider<LoadAgendaSessionRatingUseCase> loadAgendaSessionRatingUseCaseProvider,
            Provider<AgendaScheduleUseCase> observeSpeakersUseCaseProvider,
            Provider<RatingUseCase> ratingUseCaseProvider,
            Provider<LoadAttendeesFromAgendaSessionUseCase> loadAttendeesFromAgendaSessionUseCaseProvider,
            Provider<ObserveAttendeesFromAgendaSessionUseCase> observeAttendeesUseCaseProvider,
            Provider<SetReminderForAgendaSessionUseCase> setReminderForAgendaSessionUseCaseProvider,
            Provider<GetCurrentEventUseCase> getCurrentEventUseCaseProvider,
            Provider<AgendaItemUseCase> agendaItemUseCaseProvider,
            Provider<HandleAgendaSessionSelectionUseCase> handleAgendaSessionSelectionUseCaseProvider,
            Provider<AgendaSharedPreferencesRepository> agendaSharedPreferencesRepositoryProvider,
            Provider<AgendaLiveDataProvider> agendaLiveDataProviderProvider) {
        // The fourteen providers are forwarded unchanged. Since their type arguments all differ,
        // reordering two of them here is a compile error rather than a silent swap.
        return new SessionFactory(storageRepositoryProvider, sessionsRepositoryProvider, agendaServiceProvider,
            loadAgendaSessionRatingUseCaseProvider, observeSpeakersUseCaseProvider, ratingUseCaseProvider,
            loadAttendeesFromAgendaSessionUseCaseProvider, observeAttendeesUseCaseProvider,
            setReminderForAgendaSessionUseCaseProvider, getCurrentEventUseCaseProvider, agendaItemUseCaseProvider,
            handleAgendaSessionSelectionUseCaseProvider, agendaSharedPreferencesRepositoryProvider,
            agendaLiveDataProviderProvider);
    }
}
