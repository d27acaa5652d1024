package com.quaderel.domain.agenda.factory.session;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GetSessionsFromCurrentEventFromDBUseCase. It takes the same three providers, in the same
 * order, as SessionViewFactory but yields a different type.
 */
public final class SessionRouterFactory implements Factory {

    private final Provider<StorageRepository> sourceProvider;

    private final Provider<SessionsRepository> repositoryProvider;

    private final Provider<SchedulersFacade> commonProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    public SessionRouterFactory(Provider<StorageRepository> sourceProvider,
                                Provider<SessionsRepository> repositoryProvider,
                                Provider<SchedulersFacade> commonProvider) {
        this.sourceProvider = sourceProvider;
        this.repositoryProvider = repositoryProvider;
        this.commonProvider = commonProvider;
    }

    /**
     * Every call resolves all three providers again. Each call therefore returns a new use case,
     * and unscoped dependencies are new as well.
     */
    public GetSessionsFromCurrentEventFromDBUseCase createInstance() {
        return new GetSessionsFromCurrentEventFromDBUseCase(sourceProvider.get(),
                repositoryProvider.get(),
                commonProvider.get());
    }

    public static SessionRouterFactory create(Provider<StorageRepository> sourceProvider,
                                              Provider<SessionsRepository> repositoryProvider,
                                              Provider<SchedulersFacade> commonProvider) {
        return new SessionRouterFactory(sourceProvider,
                repositoryProvider,
                commonProvider);
    }
}
