package com.quaderel.domain.agenda.factory.session;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a new GetMyScheduleUseCase per get(). The result is typed Object, so callers cast.
 */
public final class SessionViewFactory implements Factory {

    private final Provider<StorageRepository> sourceProvider;

    private final Provider<SessionsRepository> repositoryProvider;

    private final Provider<SchedulersFacade> commonProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    public SessionViewFactory(Provider<StorageRepository> sourceProvider,
                              Provider<SessionsRepository> repositoryProvider,
                              Provider<SchedulersFacade> commonProvider) {
        this.sourceProvider = sourceProvider;
        this.repositoryProvider = repositoryProvider;
        this.commonProvider = commonProvider;
    }

    /**
     * Order follows the use case constructor: storage, then sessions repository, then schedulers.
     * A null provider surfaces here, not when the factory is built.
     */
    public GetMyScheduleUseCase createInstance() {
        return new GetMyScheduleUseCase(sourceProvider.get(),
                repositoryProvider.get(),
                commonProvider.get());
    }

    public static SessionViewFactory create(Provider<StorageRepository> sourceProvider,
                                            Provider<SessionsRepository> repositoryProvider,
                                            Provider<SchedulersFacade> commonProvider) {
        return new SessionViewFactory(sourceProvider,
                repositoryProvider,
                commonProvider);
    }
}
