/*
 * Creates JoinEventViewModel instances for Dagger from ten providers of use cases, repositories,
 * caches and a notifier. The constructor and create only store the providers. get forwards to
 * newJoinEventPresenter, which resolves all ten and builds a new view model on every call. Field
 * names often differ from the types they supply, so the generic type of each Provider decides
 * where its value lands.
 */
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
    private final Provider<SetAsCurrentEventUseCase> setAsCurrentEventUseCase;
    /**
     * Supplies a LoadEventWithComponentsUseCase, the second constructor argument.
     */
    private final Provider<LoadEventWithComponentsUseCase> eventUseCase;
    private final Provider<AttendEventUseCase> attendEventUseCase;
    /**
     * Supplies a RemoteEventCommandUseCase, the fourth constructor argument.
     */
    private final Provider<RemoteEventCommandUseCase> validateAccessCodeUseCase;
    private final Provider<AuthorizationRepository> authorizationRepository;
    /**
     * Supplies a LoadDefaultComponentUseCase, the sixth constructor argument.
     */
    private final Provider<LoadDefaultComponentUseCase> componentUseCase;
    /**
     * Supplies an EntryCache, the seventh constructor argument.
     */
    private final Provider<EntryCache> loadBannersUseCase;
    /**
     * Supplies a ProfileCache, the eighth constructor argument; both caches come from the banner
     * usecase package.
     */
    private final Provider<ProfileCache> getBannersFromEventUseCase;
    private final Provider<StorageRepository> storageRepository;
    /**
     * Supplies a DomainNotifier, the last constructor argument, even though the field is named as
     * a repository.
     */
    private final Provider<DomainNotifier> workRepository;

    public JoinEventViewModelFactory(Provider<SetAsCurrentEventUseCase> setAsCurrentEventUseCase, Provider<LoadEventWithComponentsUseCase> eventUseCase, Provider<AttendEventUseCase> attendEventUseCase, Provider<RemoteEventCommandUseCase> validateAccessCodeUseCase, Provider<AuthorizationRepository> authorizationRepository, Provider<LoadDefaultComponentUseCase> componentUseCase, Provider<EntryCache> loadBannersUseCase, Provider<ProfileCache> getBannersFromEventUseCase, Provider<StorageRepository> storageRepository, Provider<DomainNotifier> workRepository) {
        this.setAsCurrentEventUseCase = setAsCurrentEventUseCase;
        this.eventUseCase = eventUseCase;
        this.attendEventUseCase = attendEventUseCase;
        this.validateAccessCodeUseCase = validateAccessCodeUseCase;
        this.authorizationRepository = authorizationRepository;
        this.componentUseCase = componentUseCase;
        this.loadBannersUseCase = loadBannersUseCase;
        this.getBannersFromEventUseCase = getBannersFromEventUseCase;
        this.storageRepository = storageRepository;
        this.workRepository = workRepository;
    }

    @Override
    public JoinEventViewModel get() {
        // Nothing is cached here, so each call returns a separate JoinEventViewModel; whether its
        // dependencies are shared depends on how the providers are bound.
        return newJoinEventPresenter();
    }

    public JoinEventViewModel newJoinEventPresenter() {
        // Java evaluates these arguments left to right, so the providers are queried from
        // setAsCurrentEventUseCase through workRepository. If one throws, the later providers are
        // not called and no view model is created. The order must match JoinEventViewModel's
        // constructor.
        return new JoinEventViewModel(
            setAsCurrentEventUseCase.get(),
            eventUseCase.get(),
            attendEventUseCase.get(),
            validateAccessCodeUseCase.get(),
            authorizationRepository.get(),
            componentUseCase.get(),
            loadBannersUseCase.get(),
            getBannersFromEventUseCase.get(),
            storageRepository.get(),
            workRepository.get()
        );
    }

    /**
     * Static counterpart of the constructor. The ten provider types are all distinct, so passing
     * them out of order fails to compile.
     */
    public static JoinEventViewModelFactory create(Provider<SetAsCurrentEventUseCase> setAsCurrentEventUseCase, Provider<LoadEventWithComponentsUseCase> eventUseCase, Provider<AttendEventUseCase> attendEventUseCase, Provider<RemoteEventCommandUseCase> validateAccessCodeUseCase, Provider<AuthorizationRepository> authorizationRepository, Provider<LoadDefaultComponentUseCase> componentUseCase, Provider<EntryCache> loadBannersUseCase, Provider<ProfileCache> getBannersFromEventUseCase, Provider<StorageRepository> storageRepository, Provider<DomainNotifier> workRepository) {
        return new JoinEventViewModelFactory(setAsCurrentEventUseCase, eventUseCase, attendEventUseCase, validateAccessCodeUseCase, authorizationRepository, componentUseCase, loadBannersUseCase, getBannersFromEventUseCase, storageRepository, workRepository);
    }
}
