package com.quaderel.domain.agenda.factory.session;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.work.reminder.AgendaSessionReminderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces SetReminderForAgendaSessionUseCase, which needs only the schedulers and the reminder
 * repository.
 */
public final class SessionFilterFactory implements Factory {

    private final Provider<SchedulersFacade> commonProvider;

    private final Provider<AgendaSessionReminderRepository> statusProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    public SessionFilterFactory(Provider<SchedulersFacade> commonProvider,
                                Provider<AgendaSessionReminderRepository> statusProvider) {
        this.commonProvider = commonProvider;
        this.statusProvider = statusProvider;
    }

    /**
     * Returns a new instance per call, with the schedulers first to match the use case
     * constructor.
     */
    public SetReminderForAgendaSessionUseCase createInstance() {
        return new SetReminderForAgendaSessionUseCase(commonProvider.get(), statusProvider.get());
    }

    public static SessionFilterFactory create(Provider<SchedulersFacade> commonProvider,
                                              Provider<AgendaSessionReminderRepository> statusProvider) {
        return new SessionFilterFactory(commonProvider,
                statusProvider);
    }
}
