/*
 * Produces LoadBusinessMatching objects for Dagger's Factory interface by composing two other use
 * cases rather than repositories: a BusinessMatchingUserUseCase and a
 * LoadBusinessMatchingMeetings, plus a SchedulersFacade. Those providers can be factories such as
 * BusinessMatchingUserUseCaseFactory and LoadBusinessMatchingMeetingsFactory. In that case one
 * get() here fans out into building both nested use cases and, through
 * LoadBusinessMatchingMeetings, its repositories and a GetCurrentEventUseCase. Each call returns a
 * new LoadBusinessMatching.
 */
package com.quaderel.domain.businessmatching.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoadBusinessMatchingFactory implements Factory<LoadBusinessMatching> {
    
    /**
     * Provides a BusinessMatchingUserUseCase, which createInstance() passes as the first argument
     * to LoadBusinessMatching.
     */
    private final Provider<BusinessMatchingUserUseCase> loadBusinessMatchingMeetingSessionsUseCase;
    
    /**
     * Provides LoadBusinessMatchingMeetings. This is the type LoadBusinessMatchingMeetingsFactory
     * produces and LoadBusinessMatchingMeetingsFromEventFactory also consumes.
     */
    private final Provider<LoadBusinessMatchingMeetings> loadBusinessMatchingMeetingsUseCase;
    
    private final Provider<SchedulersFacade> schedulersFacade;
    
    @Override
    public LoadBusinessMatching get() {
        return createInstance();
    }

    
    /**
     * loadBusinessMatchingMeetingSessionsUseCase and loadBusinessMatchingMeetingsUseCase hold a
     * BusinessMatchingUserUseCase and a LoadBusinessMatchingMeetings. Their distinct types keep the
     * order compiler-checked.
     */
    public LoadBusinessMatchingFactory(Provider<BusinessMatchingUserUseCase> loadBusinessMatchingMeetingSessionsUseCase,
                                       Provider<LoadBusinessMatchingMeetings> loadBusinessMatchingMeetingsUseCase,
                                       Provider<SchedulersFacade> schedulersFacade) {
        this.loadBusinessMatchingMeetingSessionsUseCase = loadBusinessMatchingMeetingSessionsUseCase;
        this.loadBusinessMatchingMeetingsUseCase = loadBusinessMatchingMeetingsUseCase;
        this.schedulersFacade = schedulersFacade;
    }

    
    public LoadBusinessMatching createInstance() {
        // Resolves loadBusinessMatchingMeetingSessionsUseCase, then loadBusinessMatchingMeetingsUseCase, then schedulersFacade. Each nested use case is obtained from its
        // provider per build, so it may be new each time.
        return new LoadBusinessMatching(loadBusinessMatchingMeetingSessionsUseCase.get(), loadBusinessMatchingMeetingsUseCase.get(), schedulersFacade.get());
    }

    
    /**
     * Same argument order as the constructor. Each call creates an independent factory with no
     * shared state.
     */
    public static LoadBusinessMatchingFactory newInstance(Provider<BusinessMatchingUserUseCase> loadBusinessMatchingMeetingSessionsUseCase,
                                                          Provider<LoadBusinessMatchingMeetings> loadBusinessMatchingMeetingsUseCase,
                                                          Provider<SchedulersFacade> schedulersFacade) {
        return new LoadBusinessMatchingFactory(loadBusinessMatchingMeetingSessionsUseCase, loadBusinessMatchingMeetingsUseCase, schedulersFacade);
    }
}
