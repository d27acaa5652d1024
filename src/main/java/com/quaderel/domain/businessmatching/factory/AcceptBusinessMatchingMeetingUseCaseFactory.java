/*
 * Supplies AcceptBusinessMatchingMeetingUseCase instances through Dagger's Factory interface by
 * drawing four dependencies from providers: the business matching repository, the reminder
 * repository, a GetCurrentEventUseCase and the scheduler facade. The providers are captured at
 * construction and are only asked for values inside createInstance(), which get() delegates to.
 * Each call therefore yields a distinct use case object. Whether its dependencies are shared is
 * decided by the providers passed in.
 */
package com.quaderel.domain.businessmatching.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;
import com.quaderel.domain.repository.work.reminder.BusinessMatchingReminderRepository;
import com.quaderel.domain.repository.storage.BusinessMatchingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AcceptBusinessMatchingMeetingUseCaseFactory implements Factory<AcceptBusinessMatchingMeetingUseCase> {
    
    private final Provider<BusinessMatchingRepository> repository;
    
    private final Provider<BusinessMatchingReminderRepository> businessMatchingReminderRepository;
    
    /**
     * This provider supplies another use case rather than a repository, so building an accept use
     * case also fetches or builds a GetCurrentEventUseCase, in whatever way that provider does.
     */
    private final Provider<GetCurrentEventUseCase> getCurrentEventUseCase;
    
    private final Provider<SchedulersFacade> schedulersFacade;
    
    @Override
    public AcceptBusinessMatchingMeetingUseCase get() {
        return createInstance();
    }

    
    public AcceptBusinessMatchingMeetingUseCaseFactory(Provider<BusinessMatchingRepository> repository,
                                                       Provider<BusinessMatchingReminderRepository> businessMatchingReminderRepository,
                                                       Provider<GetCurrentEventUseCase> getCurrentEventUseCase,
                                                       Provider<SchedulersFacade> schedulersFacade) {
        // Stores the providers without checking them. A null provider fails with
        // NullPointerException on the first createInstance(), not here.
        this.repository = repository;
        this.businessMatchingReminderRepository = businessMatchingReminderRepository;
        this.getCurrentEventUseCase = getCurrentEventUseCase;
        this.schedulersFacade = schedulersFacade;
    }

    
    public AcceptBusinessMatchingMeetingUseCase createInstance() {
        // Every build calls getCurrentEventUseCase.get(), so a new GetCurrentEventUseCase may be created each
        // time unless its provider shares one. The four providers are queried in declaration
        // order.
        return new AcceptBusinessMatchingMeetingUseCase(repository.get(), businessMatchingReminderRepository.get(), getCurrentEventUseCase.get(), schedulersFacade.get());
    }

    
    /**
     * A static alternative to the constructor that takes the same arguments in the same order. It
     * caches nothing, so two calls give two independent factories.
     */
    public static AcceptBusinessMatchingMeetingUseCaseFactory newInstance(Provider<BusinessMatchingRepository> repository,
                                                                          Provider<BusinessMatchingReminderRepository> businessMatchingReminderRepository,
                                                                          Provider<GetCurrentEventUseCase> getCurrentEventUseCase,
                                                                          Provider<SchedulersFacade> schedulersFacade) {
        return new AcceptBusinessMatchingMeetingUseCaseFactory(repository, businessMatchingReminderRepository, getCurrentEventUseCase, schedulersFacade);
    }
}
