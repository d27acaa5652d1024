/*
 * Builds GetMyScheduleUseCase instances from providers for general storage, session storage and
 * the scheduler facade. The providers are held for the factory's lifetime. Each createInstance()
 * call, which get() forwards to, resolves all three providers and constructs a new use case from
 * the results.
 */
package com.quaderel.domain.agenda.factory.session;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.SessionsRepository;
import com.quaderel.domain.repository.storage.StorageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionViewFactory implements Factory {

    private final Provider<StorageRepository> storageRepositoryProvider;

    private final Provider<SessionsRepository> repositoryProvider;

    private final Provider<SchedulersFacade> facadeProvider;

    /**
     * Returns Object because the raw Factory interface is implemented. Use createInstance() to get
     * the GetMyScheduleUseCase type without a cast.
     */
    @Override
    public Object get() {
        return createInstance();
    }

    public SessionViewFactory(Provider<StorageRepository> storageRepositoryProvider,
                              Provider<SessionsRepository> repositoryProvider,
                              Provider<SchedulersFacade> facadeProvider) {
        this.storageRepositoryProvider = storageRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
        this.facadeProvider = facadeProvider;
    }

    /**
     * Passes storage, then the sessions repository, then the facade to the GetMyScheduleUseCase
     * constructor.
     */
    public GetMyScheduleUseCase createInstance() {
        return new GetMyScheduleUseCase(storageRepositoryProvider.get(),
                repositoryProvider.get(),
                facadeProvider.get());
    }

    public static SessionViewFactory create(Provider<StorageRepository> storageRepositoryProvider,
                                            Provider<SessionsRepository> repositoryProvider,
                                            Provider<SchedulersFacade> facadeProvider) {
        return new SessionViewFactory(storageRepositoryProvider,
                repositoryProvider,
                facadeProvider);
    }
}
