package com.quaderel.app.ui.event.agenda.myschedule;

import android.content.Context;

import com.quaderel.domain.agenda.factories.HandleAgendaSessionSelectionUseCase;
import com.quaderel.domain.agenda.myschedule.usecase.ObserveMyScheduleUseCase;
import com.quaderel.domain.agenda.factory.session.LoadMyScheduleUseCase;
import com.quaderel.domain.businessmatching.usecase.JoinBusinessMatchingVideoCallUseCase;
import com.quaderel.domain.businessmatching.factory.DeleteBusinessMatchingMeetingUseCase;
import com.quaderel.domain.businessmatching.factory.GetBusinessMatchingComponentForMeetingUseCase;
import com.quaderel.domain.businessmatching.factory.LoadBusinessMatchingMeetingsFromEvent;
import com.quaderel.domain.inbox.GetInboxThreadIfExistsUseCase;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds {@link MyScheduleViewModel} with dependencies taken from the given providers.
 */
public final class MyScheduleFactory implements Factory {
    /**
     * Providers are kept unresolved, so nothing is fetched until a view model is built. A failing
     * provider only shows up at that point.
     */
    private final Provider<Context> contextProvider;
    private final Provider<LoadMyScheduleUseCase> loadMyScheduleUseCaseProvider;
    private final Provider<ObserveMyScheduleUseCase> agendaUseCaseProvider;
    private final Provider<HandleAgendaSessionSelectionUseCase> handleAgendaSessionSelectionUseCaseProvider;
    private final Provider<StorageRepository> storageRepositoryProvider;
    private final Provider<DeleteBusinessMatchingMeetingUseCase> deleteBusinessMatchingMeetingUseCaseProvider;
    private final Provider<GetInboxThreadIfExistsUseCase> inboxRepositoryProvider;
    private final Provider<GetBusinessMatchingComponentForMeetingUseCase> getBusinessMatchingComponentForMeetingUseCaseProvider;
    private final Provider<LoadBusinessMatchingMeetingsFromEvent> loadBusinessMatchingMeetingsFromEventProvider;
    private final Provider<JoinBusinessMatchingVideoCallUseCase> businessMatchingMeetingsUseCaseProvider;

    /**
     * Returns a raw Object, so the caller has to cast it. Every call builds a fresh view model;
     * nothing is cached here.
     */
    @Override
    public Object get() {
        return myScheduleViewModel();
    }

    /**
     * There are no null checks. A null provider only fails, with a NullPointerException, on the
     * first build.
     */
    public MyScheduleFactory(Provider<Context> contextProvider,
            Provider<LoadMyScheduleUseCase> loadMyScheduleUseCaseProvider,
            Provider<ObserveMyScheduleUseCase> agendaUseCaseProvider,
            Provider<HandleAgendaSessionSelectionUseCase> handleAgendaSessionSelectionUseCaseProvider,
            Provider<StorageRepository> storageRepositoryProvider,
            Provider<DeleteBusinessMatchingMeetingUseCase> deleteBusinessMatchingMeetingUseCaseProvider,
            Provider<GetInboxThreadIfExistsUseCase> inboxRepositoryProvider,
            Provider<GetBusinessMatchingComponentForMeetingUseCase> getBusinessMatchingComponentForMeetingUseCaseProvider,
            Provider<LoadBusinessMatchingMeetingsFromEvent> loadBusinessMatchingMeetingsFromEventProvider,
            Provider<JoinBusinessMatchingVideoCallUseCase> businessMatchingMeetingsUseCaseProvider) {
        this.contextProvider = contextProvider;
        this.loadMyScheduleUseCaseProvider = loadMyScheduleUseCaseProvider;
        this.agendaUseCaseProvider = agendaUseCaseProvider;
        this.handleAgendaSessionSelectionUseCaseProvider = handleAgendaSessionSelectionUseCaseProvider;
        this.storageRepositoryProvider = storageRepositoryProvider;
        this.deleteBusinessMatchingMeetingUseCaseProvider = deleteBusinessMatchingMeetingUseCaseProvider;
        this.inboxRepositoryProvider = inboxRepositoryProvider;
        this.getBusinessMatchingComponentForMeetingUseCaseProvider = getBusinessMatchingComponentForMeetingUseCaseProvider;
        this.loadBusinessMatchingMeetingsFromEventProvider = loadBusinessMatchingMeetingsFromEventProvider;
        this.businessMatchingMeetingsUseCaseProvider = businessMatchingMeetingsUseCaseProvider;
    }

    /**
     * Calls get() on each of the ten providers once per build, left to right in argument order. If
     * one throws, the later providers are not asked and no view model is returned. Whether two
     * view models end up sharing a dependency is decided by each provider, not by this factory.
     */
    public MyScheduleViewModel myScheduleViewModel() {
        return new MyScheduleViewModel(contextProvider.get(), loadMyScheduleUseCaseProvider.get(),
            agendaUseCaseProvider.get(), handleAgendaSessionSelectionUseCaseProvider.get(),
            storageRepositoryProvider.get(), deleteBusinessMatchingMeetingUseCaseProvider.get(),
            inboxRepositoryProvider.get(), getBusinessMatchingComponentForMeetingUseCaseProvider.get(),
            loadBusinessMatchingMeetingsFromEventProvider.get(), businessMatchingMeetingsUseCaseProvider.get());
    }

    /**
     * Hands its arguments to the constructor unchanged and in the same order, so it behaves
     * exactly like calling the constructor.
     */
    public static MyScheduleFactory create(Provider<Context> contextProvider,
            Provider<LoadMyScheduleUseCase> loadMyScheduleUseCaseProvider,
            Provider<ObserveMyScheduleUseCase> agendaUseCaseProvider,
            Provider<HandleAgendaSessionSelectionUseCase> handleAgendaSessionSelectionUseCaseProvider,
            Provider<StorageRepository> storageRepositoryProvider,
            Provider<DeleteBusinessMatchingMeetingUseCase> deleteBusinessMatchingMeetingUseCaseProvider,
            Provider<GetInboxThreadIfExistsUseCase> inboxRepositoryProvider,
            Provider<GetBusinessMatchingComponentForMeetingUseCase> getBusinessMatchingComponentForMeetingUseCaseProvider,
            Provider<LoadBusinessMatchingMeetingsFromEvent> loadBusinessMatchingMeetingsFromEventProvider,
            Provider<JoinBusinessMatchingVideoCallUseCase> businessMatchingMeetingsUseCaseProvider) {
        return new MyScheduleFactory(contextProvider, loadMyScheduleUseCaseProvider, agendaUseCaseProvider,
            handleAgendaSessionSelectionUseCaseProvider, storageRepositoryProvider,
            deleteBusinessMatchingMeetingUseCaseProvider, inboxRepositoryProvider,
            getBusinessMatchingComponentForMeetingUseCaseProvider, loadBusinessMatchingMeetingsFromEventProvider,
            businessMatchingMeetingsUseCaseProvider);
    }
}
