/*
 * Builds SpeakerDetail objects from a scheduler-facade provider and a REST repository provider.
 * Each createInstance() call, made directly or through get(), resolves both providers and
 * constructs a new SpeakerDetail.
 */
package com.quaderel.domain.agenda.factory.speaker;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeakerDetailFactory implements Factory {

    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    private final Provider<RestDomainRepository> restDomainRepositoryProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    public SpeakerDetailFactory(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<RestDomainRepository> restDomainRepositoryProvider) {
        this.schedulersFacadeProvider = schedulersFacadeProvider;
        this.restDomainRepositoryProvider = restDomainRepositoryProvider;
    }

    /**
     * Passes the facade first and the REST repository second. A null provider stored by the
     * constructor fails here with a NullPointerException.
     */
    public SpeakerDetail createInstance() {
        return new SpeakerDetail(schedulersFacadeProvider.get(), restDomainRepositoryProvider.get());
    }

    /**
     * Equivalent to the constructor, for callers that use a static factory method.
     */
    public static SpeakerDetailFactory create(Provider<SchedulersFacade> schedulersFacadeProvider, Provider<RestDomainRepository> restDomainRepositoryProvider) {
        return new SpeakerDetailFactory(schedulersFacadeProvider, restDomainRepositoryProvider);
    }
}
