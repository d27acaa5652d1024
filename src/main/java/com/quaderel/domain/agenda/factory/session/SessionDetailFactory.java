package com.quaderel.domain.agenda.factory.session;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.BusinessMatchingRepository;
import com.quaderel.domain.repository.storage.SessionsRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Assembles a new SessionDetail on each get(). It needs the schedulers plus the storage, sessions
 * and business-matching repositories.
 */
public final class SessionDetailFactory implements Factory {

    private final Provider<SchedulersFacade> commonProvider;

    private final Provider<StorageRepository> sourceProvider;

    private final Provider<SessionsRepository> repositoryProvider;

    private final Provider<BusinessMatchingRepository> featureProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    public SessionDetailFactory(Provider<SchedulersFacade> commonProvider,
                                Provider<StorageRepository> sourceProvider,
                                Provider<SessionsRepository> repositoryProvider,
                                Provider<BusinessMatchingRepository> featureProvider) {
        this.commonProvider = commonProvider;
        this.sourceProvider = sourceProvider;
        this.repositoryProvider = repositoryProvider;
        this.featureProvider = featureProvider;
    }

    /**
     * Providers are resolved only here. None is checked at construction, so a null provider throws
     * a NullPointerException on the first createInstance().
     */
    public SessionDetail createInstance() {
        return new SessionDetail(commonProvider.get(),
                sourceProvider.get(),
                repositoryProvider.get(),
                featureProvider.get());
    }

    public static SessionDetailFactory create(Provider<SchedulersFacade> commonProvider,
                                              Provider<StorageRepository> sourceProvider,
                                              Provider<SessionsRepository> repositoryProvider,
                                              Provider<BusinessMatchingRepository> featureProvider) {
        return new SessionDetailFactory(commonProvider,
                sourceProvider,
                repositoryProvider,
                featureProvider);
    }
}
