/*
 * Supplies an AttendeesViewModel from six providers captured when the factory is made. The
 * constructor and create only store them. Each call to get or attendeesViewModel asks all six for
 * a value, in field order, and constructs a new view model. The providers come in pairs: loading
 * attendees for an event and for an agenda session, observing attendees for each of those, then
 * event tags and event user tags.
 */
package com.quaderel.app.ui.event.attendees;

import com.quaderel.domain.attendees.usecase.ObserveAttendeesFromAgendaSessionUseCase;
import com.quaderel.domain.attendees.usecase.ObserveAttendeesFromEventUseCase;
import com.quaderel.domain.attendees.usecase.LoadAttendeesFromAgendaSessionUseCase;
import com.quaderel.domain.attendees.usecase.LoadAttendeesFromEventUseCase;
import com.quaderel.domain.tag.usecase.LoadEventUserTagsUseCase;
import com.quaderel.domain.tag.usecase.LoadEventTagsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds {@link AttendeesViewModel} with dependencies taken from the given providers.
 */
public final class AttendeesFactory implements Factory {
    private final Provider<LoadAttendeesFromEventUseCase> loadAttendeesFromEventUseCaseProvider;
    private final Provider<LoadAttendeesFromAgendaSessionUseCase> loadAttendeesFromAgendaSessionUseCaseProvider;
    /**
     * The field names differ from their types: this one provides ObserveAttendeesFromEventUseCase,
     * and the next provides ObserveAttendeesFromAgendaSessionUseCase.
     */
    private final Provider<ObserveAttendeesFromEventUseCase> attendeeListUseCaseProvider;
    private final Provider<ObserveAttendeesFromAgendaSessionUseCase> attendeeFilterUseCaseProvider;
    /**
     * This provider yields LoadEventTagsUseCase and is passed fifth, just before the user-tags use
     * case.
     */
    private final Provider<LoadEventTagsUseCase> tagUseCaseProvider;
    private final Provider<LoadEventUserTagsUseCase> loadEventUserTagsUseCaseProvider;

    /**
     * The method returns Object to satisfy the raw Factory interface and routes through
     * attendeesViewModel so both entry points build alike.
     */
    @Override
    public Object get() {
        return attendeesViewModel();
    }

    /**
     * No provider is null-checked, so a null one fails with a NullPointerException only when
     * attendeesViewModel calls it.
     */
    public AttendeesFactory(Provider<LoadAttendeesFromEventUseCase> loadAttendeesFromEventUseCaseProvider,
            Provider<LoadAttendeesFromAgendaSessionUseCase> loadAttendeesFromAgendaSessionUseCaseProvider,
            Provider<ObserveAttendeesFromEventUseCase> attendeeListUseCaseProvider,
            Provider<ObserveAttendeesFromAgendaSessionUseCase> attendeeFilterUseCaseProvider,
            Provider<LoadEventTagsUseCase> tagUseCaseProvider,
            Provider<LoadEventUserTagsUseCase> loadEventUserTagsUseCaseProvider) {
        this.loadAttendeesFromEventUseCaseProvider = loadAttendeesFromEventUseCaseProvider;
        this.loadAttendeesFromAgendaSessionUseCaseProvider = loadAttendeesFromAgendaSessionUseCaseProvider;
        this.attendeeListUseCaseProvider = attendeeListUseCaseProvider;
        this.attendeeFilterUseCaseProvider = attendeeFilterUseCaseProvider;
        this.tagUseCaseProvider = tagUseCaseProvider;
        this.loadEventUserTagsUseCaseProvider = loadEventUserTagsUseCaseProvider;
    }

    /**
     * Each call creates a new view model and re-queries all six providers left to right. A
     * provider that throws stops the build before the later ones are asked.
     */
    public AttendeesViewModel attendeesViewModel() {
        // The arguments are positional and must match the AttendeesViewModel constructor. The two
        // load use cases come first, then the two observe use cases, then the two tag use cases.
        return new AttendeesViewModel(loadAttendeesFromEventUseCaseProvider.get(),
                loadAttendeesFromAgendaSessionUseCaseProvider.get(), attendeeListUseCaseProvider.get(),
                attendeeFilterUseCaseProvider.get(), tagUseCaseProvider.get(), loadEventUserTagsUseCaseProvider.get());
    }

    public static AttendeesFactory create(Provider<LoadAttendeesFromEventUseCase> loadAttendeesFromEventUseCaseProvider,
            Provider<LoadAttendeesFromAgendaSessionUseCase> loadAttendeesFromAgendaSessionUseCaseProvider,
            Provider<ObserveAttendeesFromEventUseCase> attendeeListUseCaseProvider,
            Provider<ObserveAttendeesFromAgendaSessionUseCase> attendeeFilterUseCaseProvider,
            Provider<LoadEventTagsUseCase> tagUseCaseProvider,
            Provider<LoadEventUserTagsUseCase> loadEventUserTagsUseCaseProvider) {
        // All six providers are forwarded unchanged. Their distinct type arguments make any
        // reordering here a compile error.
        return new AttendeesFactory(loadAttendeesFromEventUseCaseProvider, loadAttendeesFromAgendaSessionUseCaseProvider,
                attendeeListUseCaseProvider, attendeeFilterUseCaseProvider, tagUseCaseProvider,
                loadEventUserTagsUseCaseProvider);
    }
}
