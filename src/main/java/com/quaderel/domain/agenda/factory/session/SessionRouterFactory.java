/*
 * Creates GetSessionsFromCurrentEventFromDBUseCase instances from providers for general storage,
 * session storage and the scheduler facade. get() delegates to createInstance(), which resolves
 * all three providers on each call and constructs a new use case from their results.
 */
package com.quaderel.domain.agenda.factory.session;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionRouterFactory implements Factory {

    private final Provider<StorageRepository> storageRepositoryProvider;

    private final Provider<SessionsRepository> repositoryProvider;

    private final Provider<SchedulersFacade> facadeProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    /**
     * Providers are only stored here and none is resolved until an instance is requested. The
     * factory can therefore be built before any provider has produced a value.
     */
    public SessionRouterFactory(Provider<StorageRepository> storageRepositoryProvider,
                                Provider<SessionsRepository> repositoryProvider,
                                Provider<SchedulersFacade> facadeProvider) {
        this.storageRepositoryProvider = storageRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
        this.facadeProvider = facadeProvider;
    }

    /**
     * Passes storage first, the sessions repository second and the facade last, evaluated in that
     * order.
     */
    public GetSessionsFromCurrentEventFromDBUseCase createInstance() {
        return new GetSessionsFromCurrentEventFromDBUseCase(storageRepositoryProvider.get(),
                repositoryProvider.get(),
                facadeProvider.get());
    }

    public static SessionRouterFactory create(Provider<StorageRepository> storageRepositoryProvider,
                                              Provider<SessionsRepository> repositoryProvider,
                                              Provider<SchedulersFacade> facadeProvider) {
        return new SessionRouterFactory(storageRepositoryProvider,
                repositoryProvider,
                facadeProvider);
    }
}
