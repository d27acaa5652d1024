/*
 * Supplies SetReminderForAgendaSessionUseCase instances built from a scheduler-facade provider and
 * an agenda-session reminder repository provider. get() forwards to createInstance(), which
 * resolves both providers on each call and constructs a new use case each time.
 */
package com.quaderel.domain.agenda.factory.session;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.work.reminder.AgendaSessionReminderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionFilterFactory implements Factory {

    private final Provider<SchedulersFacade> facadeProvider;

    private final Provider<AgendaSessionReminderRepository> agendaSessionReminderRepositoryProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    /**
     * Keeps the providers as given; nothing is resolved until createInstance() runs.
     */
    public SessionFilterFactory(Provider<SchedulersFacade> facadeProvider,
                                Provider<AgendaSessionReminderRepository> agendaSessionReminderRepositoryProvider) {
        this.facadeProvider = facadeProvider;
        this.agendaSessionReminderRepositoryProvider = agendaSessionReminderRepositoryProvider;
    }

    /**
     * Returns SetReminderForAgendaSessionUseCase, passing the scheduler facade first and the
     * reminder repository second to its constructor.
     */
    public SetReminderForAgendaSessionUseCase createInstance() {
        return new SetReminderForAgendaSessionUseCase(facadeProvider.get(), agendaSessionReminderRepositoryProvider.get());
    }

    public static SessionFilterFactory create(Provider<SchedulersFacade> facadeProvider,
                                              Provider<AgendaSessionReminderRepository> agendaSessionReminderRepositoryProvider) {
        return new SessionFilterFactory(facadeProvider,
                agendaSessionReminderRepositoryProvider);
    }
}
