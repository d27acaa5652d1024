package com.quaderel.domain.authorization.register;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;
import com.quaderel.domain.repository.storage.AuthorizationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Keeps no built instance, so every get() returns a newly constructed RegisterUserUseCase.
 */
public final class CacheFactory implements Factory<RegisterUserUseCase> {
    
    private final Provider<RestDomainRepository> repository;
    
    private final Provider<AuthorizationRepository> pageStore;
    
    private final Provider<SchedulersFacade> clock;
    
    @Override
    public RegisterUserUseCase get() {
        return createInstance();
    }

    
    public CacheFactory(Provider<RestDomainRepository> repository,
                        Provider<AuthorizationRepository> pageStore,
                        Provider<SchedulersFacade> clock) {
        // The providers are only stored here, not called. A null one fails with
        // NullPointerException at the first get(), not here.
        this.repository = repository;
        this.pageStore = pageStore;
        this.clock = clock;
    }

    
    public RegisterUserUseCase createInstance() {
        // Each provider is queried once per build, in constructor parameter order. Whether
        // dependencies are shared between builds is up to those providers.
        return new RegisterUserUseCase(repository.get(), pageStore.get(), clock.get());
    }

    
    public static CacheFactory newInstance(Provider<RestDomainRepository> repository,
                                           Provider<AuthorizationRepository> pageStore,
                                           Provider<SchedulersFacade> clock) {
        return new CacheFactory(repository, pageStore, clock);
    }
}
