/*
 * Supplies a MyScheduleViewModel built from ten dependency providers that are fixed when the
 * factory is made. The constructor and the static create method only store those providers.
 * Nothing is resolved until get or myScheduleViewModel runs. Each such call asks every provider
 * once and hands the ten results, in field order, to a new view model. get is the untyped entry
 * point the raw Factory interface demands, and it delegates to the typed method, so both routes
 * build the view model the same way.
 */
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
     * The ten provider fields are final and assigned only in the constructor, so a given factory
     * resolves from the same provider set for its whole life.
     */
    private final Provider<Context> contextProvider;
    private final Provider<LoadMyScheduleUseCase> loadMyScheduleUseCaseProvider;
    private final Provider<ObserveMyScheduleUseCase> observeMyScheduleUseCaseProvider;
    private final Provider<HandleAgendaSessionSelectionUseCase> handleAgendaSessionSelectionUseCaseProvider;
    private final Provider<StorageRepository> storageRepositoryProvider;
    private final Provider<DeleteBusinessMatchingMeetingUseCase> deleteBusinessMatchingMeetingUseCaseProvider;
    private final Provider<GetInboxThreadIfExistsUseCase> getInboxThreadIfExistsUseCaseProvider;
    private final Provider<GetBusinessMatchingComponentForMeetingUseCase> getBusinessMatchingComponentForMeetingUseCaseProvider;
    private final Provider<LoadBusinessMatchingMeetingsFromEvent> loadBusinessMatchingMeetingsFromEventProvider;
    /**
     * This is the last provider, and its result is passed tenth, as the final view model argument.
     */
    private final Provider<JoinBusinessMatchingVideoCallUseCase> joinBusinessMatchingVideoCallUseCaseProvider;

    /**
     * The return type is Object because Factory is implemented raw, so a caller of get must cast,
     * while myScheduleViewModel gives the typed result.
     */
    @Override
    public Object get() {
        return myScheduleViewModel();
    }

    /**
     * No provider is null-checked here, so a null one only shows up as a NullPointerException when
     * myScheduleViewModel first calls get on it.
     */
    public MyScheduleFactory(Provider<Context> contextProvider,
            Provider<LoadMyScheduleUseCase> loadMyScheduleUseCaseProvider,
            Provider<ObserveMyScheduleUseCase> observeMyScheduleUseCaseProvider,
            Provider<HandleAgendaSessionSelectionUseCase> handleAgendaSessionSelectionUseCaseProvider,
            Provider<StorageRepository> storageRepositoryProvider,
            Provider<DeleteBusinessMatchingMeetingUseCase> deleteBusinessMatchingMeetingUseCaseProvider,
            Provider<GetInboxThreadIfExistsUseCase> getInboxThreadIfExistsUseCaseProvider,
            Provider<GetBusinessMatchingComponentForMeetingUseCase> getBusinessMatchingComponentForMeetingUseCaseProvider,
            Provider<LoadBusinessMatchingMeetingsFromEvent> loadBusinessMatchingMeetingsFromEventProvider,
            Provider<JoinBusinessMatchingVideoCallUseCase> joinBusinessMatchingVideoCallUseCaseProvider) {
        // Java requires each final field to be assigned exactly once, and this constructor is the
        // only place that happens.
        this.contextProvider = contextProvider;
        this.loadMyScheduleUseCaseProvider = loadMyScheduleUseCaseProvider;
        this.observeMyScheduleUseCaseProvider = observeMyScheduleUseCaseProvider;
        this.handleAgendaSessionSelectionUseCaseProvider = handleAgendaSessionSelectionUseCaseProvider;
        this.storageRepositoryProvider = storageRepositoryProvider;
        this.deleteBusinessMatchingMeetingUseCaseProvider = deleteBusinessMatchingMeetingUseCaseProvider;
        this.getInboxThreadIfExistsUseCaseProvider = getInboxThreadIfExistsUseCaseProvider;
        this.getBusinessMatchingComponentForMeetingUseCaseProvider = getBusinessMatchingComponentForMeetingUseCaseProvider;
        this.loadBusinessMatchingMeetingsFromEventProvider = loadBusinessMatchingMeetingsFromEventProvider;
        this.joinBusinessMatchingVideoCallUseCaseProvider = joinBusinessMatchingVideoCallUseCaseProvider;
    }

    /**
     * Every call builds a fresh view model and queries all ten providers again. Whether the
     * dependencies are shared instances or new ones depends on how each provider was bound, not on
     * this method.
     */
    public MyScheduleViewModel myScheduleViewModel() {
        // Java evaluates these arguments left to right, so Context is fetched first and the video
        // call use case last. If any provider throws, the later ones are never asked and no view
        // model is created. The arguments are positional and must follow the view model
        // constructor's parameter order.
        return new MyScheduleViewModel(contextProvider.get(), loadMyScheduleUseCaseProvider.get(),
            observeMyScheduleUseCaseProvider.get(), handleAgendaSessionSelectionUseCaseProvider.get(),
            storageRepositoryProvider.get(), deleteBusinessMatchingMeetingUseCaseProvider.get(),
            getInboxThreadIfExistsUseCaseProvider.get(), getBusinessMatchingComponentForMeetingUseCaseProvider.get(),
            loadBusinessMatchingMeetingsFromEventProvider.get(), joinBusinessMatchingVideoCallUseCaseProvider.get());
    }

    /**
     * This static entry point takes the same ten providers in the same order as the constructor
     * and adds no logic of its own.
     */
    public static MyScheduleFactory create(Provider<Context> contextProvider,
            Provider<LoadMyScheduleUseCase> loadMyScheduleUseCaseProvider,
            Provider<ObserveMyScheduleUseCase> observeMyScheduleUseCaseProvider,
            Provider<HandleAgendaSessionSelectionUseCase> handleAgendaSessionSelectionUseCaseProvider,
            Provider<StorageRepository> storageRepositoryProvider,
            Provider<DeleteBusinessMatchingMeetingUseCase> deleteBusinessMatchingMeetingUseCaseProvider,
            Provider<GetInboxThreadIfExistsUseCase> getInboxThreadIfExistsUseCaseProvider,
            Provider<GetBusinessMatchingComponentForMeetingUseCase> getBusinessMatchingComponentForMeetingUseCaseProvider,
            Provider<LoadBusinessMatchingMeetingsFromEvent> loadBusinessMatchingMeetingsFromEventProvider,
            Provider<JoinBusinessMatchingVideoCallUseCase> joinBusinessMatchingVideoCallUseCaseProvider) {
        // The arguments are forwarded unchanged. Every parameter has a different Provider type
        // argument, so swapping any two here would fail to compile rather than silently misroute a
        // dependency.
        return new MyScheduleFactory(contextProvider, loadMyScheduleUseCaseProvider, observeMyScheduleUseCaseProvider,
            handleAgendaSessionSelectionUseCaseProvider, storageRepositoryProvider,
            deleteBusinessMatchingMeetingUseCaseProvider, getInboxThreadIfExistsUseCaseProvider,
            getBusinessMatchingComponentForMeetingUseCaseProvider, loadBusinessMatchingMeetingsFromEventProvider,
            joinBusinessMatchingVideoCallUseCaseProvider);
    }
}
