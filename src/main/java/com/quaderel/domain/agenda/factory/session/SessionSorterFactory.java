package com.quaderel.domain.agenda.factory.session;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.repository.work.reminder.AgendaSessionReminderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Yields a new UpdateRemindersForAgendaSessionsUseCase per get(). SessionPresenterFactory takes a
 * provider of this same type.
 */
public final class SessionSorterFactory implements Factory {

    private final Provider<SchedulersFacade> commonProvider;

    private final Provider<GetCurrentEventUseCase> eventProvider;

    private final Provider<AgendaSessionReminderRepository> statusProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    public SessionSorterFactory(Provider<SchedulersFacade> commonProvider,
                                Provider<GetCurrentEventUseCase> eventProvider,
                                Provider<AgendaSessionReminderRepository> statusProvider) {
        this.commonProvider = commonProvider;
        this.eventProvider = eventProvider;
        this.statusProvider = statusProvider;
    }

    /**
     * Passes the schedulers, current-event use case and reminder repository in constructor order.
     * Each provider is asked again on every call.
     */
    public UpdateRemindersForAgendaSessionsUseCase createInstance() {
        return new UpdateRemindersForAgendaSessionsUseCase(commonProvider.get(),
                eventProvider.get(),
                statusProvider.get());
    }

    public static SessionSorterFactory create(Provider<SchedulersFacade> commonProvider,
                                              Provider<GetCurrentEventUseCase> eventProvider,
                                              Provider<AgendaSessionReminderRepository> statusProvider) {
        return new SessionSorterFactory(commonProvider,
                eventProvider,
                statusProvider);
    }
}
