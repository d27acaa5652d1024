/*
 * Produces UpdateRemindersForAgendaSessionsUseCase instances from three providers: the scheduler
 * facade, the current-event use case and the agenda-session reminder repository. Nothing is
 * resolved at construction. Every createInstance() call, including those made through get(),
 * queries each provider and builds a new use case, so this factory keeps no instance of its own.
 */
package com.quaderel.domain.agenda.factory.session;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.repository.work.reminder.AgendaSessionReminderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionSorterFactory implements Factory {

    private final Provider<SchedulersFacade> facadeProvider;

    /**
     * Provides a GetCurrentEventUseCase object; the current event itself is not looked up in this
     * factory.
     */
    private final Provider<GetCurrentEventUseCase> eventProvider;

    private final Provider<AgendaSessionReminderRepository> agendaSessionReminderRepositoryProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    public SessionSorterFactory(Provider<SchedulersFacade> facadeProvider,
                                Provider<GetCurrentEventUseCase> eventProvider,
                                Provider<AgendaSessionReminderRepository> agendaSessionReminderRepositoryProvider) {
        this.facadeProvider = facadeProvider;
        this.eventProvider = eventProvider;
        this.agendaSessionReminderRepositoryProvider = agendaSessionReminderRepositoryProvider;
    }

    /**
     * Arguments go facade, then event use case, then reminder repository, and are evaluated in
     * that order.
     */
    public UpdateRemindersForAgendaSessionsUseCase createInstance() {
        return new UpdateRemindersForAgendaSessionsUseCase(facadeProvider.get(),
                eventProvider.get(),
                agendaSessionReminderRepositoryProvider.get());
    }

    /**
     * Equivalent to calling the constructor directly.
     */
    public static SessionSorterFactory create(Provider<SchedulersFacade> facadeProvider,
                                              Provider<GetCurrentEventUseCase> eventProvider,
                                              Provider<AgendaSessionReminderRepository> agendaSessionReminderRepositoryProvider) {
        return new SessionSorterFactory(facadeProvider,
                eventProvider,
                agendaSessionReminderRepositoryProvider);
    }
}
