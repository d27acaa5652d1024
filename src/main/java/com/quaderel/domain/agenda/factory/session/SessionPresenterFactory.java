package com.quaderel.domain.agenda.factory.session;

import com.quaderel.domain.agenda.attendance.SaveAttendancesAndChangeMyScheduleLocallyUseCase;
import com.quaderel.domain.agenda.attendance.SendSessionsAttendancesUseCase;
import com.quaderel.domain.common.scheduler.SchedulersFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() yields a new ChangeMyScheduleUseCase built from four providers. It is typed as Object, so
 * callers must cast.
 */
public final class SessionPresenterFactory implements Factory {

    private final Provider<SchedulersFacade> commonProvider;

    private final Provider<SendSessionsAttendancesUseCase> agendaGroupProvider;

    private final Provider<SaveAttendancesAndChangeMyScheduleLocallyUseCase> agendaCategoryProvider;

    private final Provider<UpdateRemindersForAgendaSessionsUseCase> modelProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    public SessionPresenterFactory(Provider<SchedulersFacade> commonProvider,
                                   Provider<SendSessionsAttendancesUseCase> agendaGroupProvider,
                                   Provider<SaveAttendancesAndChangeMyScheduleLocallyUseCase> agendaCategoryProvider,
                                   Provider<UpdateRemindersForAgendaSessionsUseCase> modelProvider) {
        this.commonProvider = commonProvider;
        this.agendaGroupProvider = agendaGroupProvider;
        this.agendaCategoryProvider = agendaCategoryProvider;
        this.modelProvider = modelProvider;
    }

    /**
     * The four providers are read in the order the ChangeMyScheduleUseCase constructor expects.
     * The group and category assembly types differ, so swapping them would not compile.
     */
    public ChangeMyScheduleUseCase createInstance() {
        return new ChangeMyScheduleUseCase(commonProvider.get(),
                agendaGroupProvider.get(),
                agendaCategoryProvider.get(),
                modelProvider.get());
    }

    /**
     * Static equivalent of the constructor. The providers are stored, not resolved, so none of
     * them has to produce a value yet.
     */
    public static SessionPresenterFactory create(Provider<SchedulersFacade> commonProvider,
                                                 Provider<SendSessionsAttendancesUseCase> agendaGroupProvider,
                                                 Provider<SaveAttendancesAndChangeMyScheduleLocallyUseCase> agendaCategoryProvider,
                                                 Provider<UpdateRemindersForAgendaSessionsUseCase> modelProvider) {
        return new SessionPresenterFactory(commonProvider,
                agendaGroupProvider,
                agendaCategoryProvider,
                modelProvider);
    }

}
