/*
 * Creates LoadMyScheduleUseCase instances from four providers covering session storage, the
 * current-event use case, the agenda-session reminder repository and the scheduler facade. The
 * providers are captured at construction and each one is resolved on every createInstance() call.
 * get() simply forwards to that call, so it yields a new use case each time. Here the scheduler
 * facade is the last argument passed to LoadMyScheduleUseCase.
 */
package com.quaderel.domain.agenda.factory.session;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.repository.work.reminder.AgendaSessionReminderRepository;
import com.quaderel.domain.repository.storage.SessionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionListFactory implements Factory {

    private final Provider<SessionsRepository> repositoryProvider;

    private final Provider<GetCurrentEventUseCase> eventProvider;

    private final Provider<AgendaSessionReminderRepository> agendaSessionReminderRepositoryProvider;

    private final Provider<SchedulersFacade> facadeProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    public SessionListFactory(Provider<SessionsRepository> repositoryProvider,
                              Provider<GetCurrentEventUseCase> eventProvider,
                              Provider<AgendaSessionReminderRepository> agendaSessionReminderRepositoryProvider,
                              Provider<SchedulersFacade> facadeProvider) {
        this.repositoryProvider = repositoryProvider;
        this.eventProvider = eventProvider;
        this.agendaSessionReminderRepositoryProvider = agendaSessionReminderRepositoryProvider;
        this.facadeProvider = facadeProvider;
    }

    /**
     * eventProvider supplies a GetCurrentEventUseCase object, not an event value. Like the other
     * providers, it is resolved on each call and handed to the new LoadMyScheduleUseCase as the
     * second argument.
     */
    public LoadMyScheduleUseCase createInstance() {
        return new LoadMyScheduleUseCase(repositoryProvider.get(),
                eventProvider.get(),
                agendaSessionReminderRepositoryProvider.get(),
                facadeProvider.get());
    }

    /**
     * Static shortcut equivalent to calling the constructor with the same four providers in the
     * same order.
     */
    public static SessionListFactory create(Provider<SessionsRepository> repositoryProvider,
                                            Provider<GetCurrentEventUseCase> eventProvider,
                                            Provider<AgendaSessionReminderRepository> agendaSessionReminderRepositoryProvider,
                                            Provider<SchedulersFacade> facadeProvider) {
        return new SessionListFactory(repositoryProvider,
                eventProvider,
                agendaSessionReminderRepositoryProvider,
                facadeProvider);
    }
}
