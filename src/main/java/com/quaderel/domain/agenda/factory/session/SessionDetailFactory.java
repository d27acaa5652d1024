/*
 * Produces SessionDetail objects from four injected providers: the scheduler facade, general
 * storage, sessions storage and business-matching storage. The providers are stored once and
 * resolved again on every createInstance() call, which get() forwards to. Each caller therefore
 * receives a newly constructed SessionDetail built from whatever the providers return at that
 * time. The static create() method is a plain alternative to the constructor.
 */
package com.quaderel.domain.agenda.factory.session;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.BusinessMatchingRepository;
import com.quaderel.domain.repository.storage.SessionsRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionDetailFactory implements Factory {

    private final Provider<SchedulersFacade> schedulersFacadeProvider;

    private final Provider<StorageRepository> storageRepositoryProvider;

    private final Provider<SessionsRepository> repositoryProvider;

    private final Provider<BusinessMatchingRepository> businessMatchingRepositoryProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    /**
     * Stores the providers without null checks, so a missing provider shows up only later, as a
     * NullPointerException when createInstance() runs.
     */
    public SessionDetailFactory(Provider<SchedulersFacade> schedulersFacadeProvider,
                                Provider<StorageRepository> storageRepositoryProvider,
                                Provider<SessionsRepository> repositoryProvider,
                                Provider<BusinessMatchingRepository> businessMatchingRepositoryProvider) {
        this.schedulersFacadeProvider = schedulersFacadeProvider;
        this.storageRepositoryProvider = storageRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
        this.businessMatchingRepositoryProvider = businessMatchingRepositoryProvider;
    }

    /**
     * Arguments are passed in the order facade, storage, sessions, business matching and are
     * evaluated left to right, so the providers are asked in that sequence.
     */
    public SessionDetail createInstance() {
        return new SessionDetail(schedulersFacadeProvider.get(),
                storageRepositoryProvider.get(),
                repositoryProvider.get(),
                businessMatchingRepositoryProvider.get());
    }

    public static SessionDetailFactory create(Provider<SchedulersFacade> schedulersFacadeProvider,
                                              Provider<StorageRepository> storageRepositoryProvider,
                                              Provider<SessionsRepository> repositoryProvider,
                                              Provider<BusinessMatchingRepository> businessMatchingRepositoryProvider) {
        return new SessionDetailFactory(schedulersFacadeProvider,
                storageRepositoryProvider,
                repositoryProvider,
                businessMatchingRepositoryProvider);
    }
}
