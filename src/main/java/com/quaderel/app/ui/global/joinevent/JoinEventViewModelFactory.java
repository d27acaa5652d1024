package com.quaderel.app.ui.global.joinevent;

import com.quaderel.domain.banner.usecase.ProfileCache;
import com.quaderel.domain.banner.usecase.EntryCache;
import com.quaderel.domain.component.usecase.LoadDefaultComponentUseCase;
import com.quaderel.domain.event.usecase.AttendEventUseCase;
import com.quaderel.domain.event.usecase.RemoteEventCommandUseCase;
import com.quaderel.domain.event.usecase.LoadEventWithComponentsUseCase;
import com.quaderel.domain.event.usecase.SetAsCurrentEventUseCase;
import com.quaderel.domain.repository.notifier.DomainNotifier;
import com.quaderel.domain.repository.storage.AuthorizationRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds JoinEventViewModel for Dagger. Go by each Provider's type, not the field name:
 * eventStorage supplies an AttendEventUseCase, eventRepository an AuthorizationRepository,
 * contactUseCase a ProfileCache, attendeeUseCase a StorageRepository, and attendeeStorage a
 * DomainNotifier.
 */
public final class JoinEventViewModelFactory implements Factory<JoinEventViewModel> {
    private final Provider<SetAsCurrentEventUseCase> joinEventUseCase;
    private final Provider<LoadEventWithComponentsUseCase> eventUseCase;
    private final Provider<AttendEventUseCase> eventStorage;
    private final Provider<RemoteEventCommandUseCase> eventDetailsUseCase;
    private final Provider<AuthorizationRepository> eventRepository;
    private final Provider<LoadDefaultComponentUseCase> componentUseCase;
    private final Provider<EntryCache> whitelistPolicyUseCase;
    private final Provider<ProfileCache> contactUseCase;
    private final Provider<StorageRepository> attendeeUseCase;
    private final Provider<DomainNotifier> attendeeStorage;

    /**
     * Only stores providers; nothing is resolved or constructed yet.
     */
    public JoinEventViewModelFactory(Provider<SetAsCurrentEventUseCase> joinEventUseCase, Provider<LoadEventWithComponentsUseCase> eventUseCase, Provider<AttendEventUseCase> eventStorage, Provider<RemoteEventCommandUseCase> eventDetailsUseCase, Provider<AuthorizationRepository> eventRepository, Provider<LoadDefaultComponentUseCase> componentUseCase, Provider<EntryCache> whitelistPolicyUseCase, Provider<ProfileCache> contactUseCase, Provider<StorageRepository> attendeeUseCase, Provider<DomainNotifier> attendeeStorage) {
        this.joinEventUseCase = joinEventUseCase;
        this.eventUseCase = eventUseCase;
        this.eventStorage = eventStorage;
        this.eventDetailsUseCase = eventDetailsUseCase;
        this.eventRepository = eventRepository;
        this.componentUseCase = componentUseCase;
        this.whitelistPolicyUseCase = whitelistPolicyUseCase;
        this.contactUseCase = contactUseCase;
        this.attendeeUseCase = attendeeUseCase;
        this.attendeeStorage = attendeeStorage;
    }

    @Override
    public JoinEventViewModel get() {
        return newJoinEventPresenter();
    }

    /**
     * Runs on every get(). It resolves all ten providers left to right and returns a new
     * ViewModel. Whether the dependencies are shared between ViewModels depends on how their
     * providers are bound. The argument order must match the JoinEventViewModel constructor.
     */
    public JoinEventViewModel newJoinEventPresenter() {
        return new JoinEventViewModel(
            joinEventUseCase.get(),
            eventUseCase.get(),
            eventStorage.get(),
            eventDetailsUseCase.get(),
            eventRepository.get(),
            componentUseCase.get(),
            whitelistPolicyUseCase.get(),
            contactUseCase.get(),
            attendeeUseCase.get(),
            attendeeStorage.get()
        );
    }

    /**
     * Static counterpart of the constructor with the same parameter order.
     */
    public static JoinEventViewModelFactory create(Provider<SetAsCurrentEventUseCase> joinEventUseCase, Provider<LoadEventWithComponentsUseCase> eventUseCase, Provider<AttendEventUseCase> eventStorage, Provider<RemoteEventCommandUseCase> eventDetailsUseCase, Provider<AuthorizationRepository> eventRepository, Provider<LoadDefaultComponentUseCase> componentUseCase, Provider<EntryCache> whitelistPolicyUseCase, Provider<ProfileCache> contactUseCase, Provider<StorageRepository> attendeeUseCase, Provider<DomainNotifier> attendeeStorage) {
        return new JoinEventViewModelFactory(joinEventUseCase, eventUseCase, eventStorage, eventDetailsUseCase, eventRepository, componentUseCase, whitelistPolicyUseCase, contactUseCase, attendeeUseCase, attendeeStorage);
    }
}
