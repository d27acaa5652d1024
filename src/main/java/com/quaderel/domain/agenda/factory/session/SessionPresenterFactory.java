/*
 * Assembles ChangeMyScheduleUseCase instances from a scheduler facade and three other use cases.
 * One sends session attendances, one saves attendances and changes the schedule locally, and one
 * updates reminders for agenda sessions. Each dependency comes from its own provider, which is
 * stored at construction and resolved again on every createInstance() call that get() forwards to.
 * The result is a composed use case whose collaborators are themselves produced by providers.
 * Whether those collaborators are fresh or shared is therefore decided by the providers, not by
 * this factory.
 */
package com.quaderel.domain.agenda.factory.session;

import com.quaderel.domain.agenda.attendance.SaveAttendancesAndChangeMyScheduleLocallyUseCase;
import com.quaderel.domain.agenda.attendance.SendSessionsAttendancesUseCase;
import com.quaderel.domain.common.scheduler.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionPresenterFactory implements Factory {

    private final Provider<SchedulersFacade> facadeProvider;

    private final Provider<SendSessionsAttendancesUseCase> sendSessionsAttendancesUseCaseProvider;

    private final Provider<SaveAttendancesAndChangeMyScheduleLocallyUseCase> saveAttendancesAndChangeMyScheduleLocallyUseCaseProvider;

    private final Provider<UpdateRemindersForAgendaSessionsUseCase> updateRemindersForAgendaSessionsUseCaseProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    public SessionPresenterFactory(Provider<SchedulersFacade> facadeProvider,
                                   Provider<SendSessionsAttendancesUseCase> sendSessionsAttendancesUseCaseProvider,
                                   Provider<SaveAttendancesAndChangeMyScheduleLocallyUseCase> saveAttendancesAndChangeMyScheduleLocallyUseCaseProvider,
                                   Provider<UpdateRemindersForAgendaSessionsUseCase> updateRemindersForAgendaSessionsUseCaseProvider) {
        this.facadeProvider = facadeProvider;
        this.sendSessionsAttendancesUseCaseProvider = sendSessionsAttendancesUseCaseProvider;
        this.saveAttendancesAndChangeMyScheduleLocallyUseCaseProvider = saveAttendancesAndChangeMyScheduleLocallyUseCaseProvider;
        this.updateRemindersForAgendaSessionsUseCaseProvider = updateRemindersForAgendaSessionsUseCaseProvider;
    }

    /**
     * The four providers are asked in argument order, with the facade first and the
     * reminder-update use case last. The constructor stores the providers unchecked, so a null
     * provider surfaces here as a NullPointerException.
     */
    public ChangeMyScheduleUseCase createInstance() {
        return new ChangeMyScheduleUseCase(facadeProvider.get(),
                sendSessionsAttendancesUseCaseProvider.get(),
                saveAttendancesAndChangeMyScheduleLocallyUseCaseProvider.get(),
                updateRemindersForAgendaSessionsUseCaseProvider.get());
    }

    /**
     * Convenience twin of the constructor; it takes the providers and forwards them in the same
     * order.
     */
    public static SessionPresenterFactory create(Provider<SchedulersFacade> facadeProvider,
                                                 Provider<SendSessionsAttendancesUseCase> sendSessionsAttendancesUseCaseProvider,
                                                 Provider<SaveAttendancesAndChangeMyScheduleLocallyUseCase> saveAttendancesAndChangeMyScheduleLocallyUseCaseProvider,
                                                 Provider<UpdateRemindersForAgendaSessionsUseCase> updateRemindersForAgendaSessionsUseCaseProvider) {
        return new SessionPresenterFactory(facadeProvider,
                sendSessionsAttendancesUseCaseProvider,
                saveAttendancesAndChangeMyScheduleLocallyUseCaseProvider,
                updateRemindersForAgendaSessionsUseCaseProvider);
    }

}
