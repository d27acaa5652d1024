/*
 * Builds RegisterUserUseCase objects for Dagger's Factory contract from three javax.inject
 * providers: a RestDomainRepository, an AuthorizationRepository and a SchedulersFacade. The
 * constructor and newInstance only store the providers. Nothing is resolved until get() or
 * createInstance() runs, and each such call constructs a fresh use case.
 */
package com.quaderel.domain.authorization.register;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;
import com.quaderel.domain.repository.storage.AuthorizationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CacheFactory implements Factory<RegisterUserUseCase> {
    
    private final Provider<RestDomainRepository> repository;
    
    private final Provider<AuthorizationRepository> authorizationRepository;
    
    private final Provider<SchedulersFacade> schedulersFacade;
    
    /**
     * get() is the Factory entry point and just delegates, so every call returns a new
     * RegisterUserUseCase rather than a cached one.
     */
    @Override
    public RegisterUserUseCase get() {
        return createInstance();
    }

    
    public CacheFactory(Provider<RestDomainRepository> repository,
                        Provider<AuthorizationRepository> authorizationRepository,
                        Provider<SchedulersFacade> schedulersFacade) {
        this.repository = repository;
        this.authorizationRepository = authorizationRepository;
        this.schedulersFacade = schedulersFacade;
    }

    
    public RegisterUserUseCase createInstance() {
        // Java evaluates arguments left to right, so the repository provider is queried first. If
        // any provider throws, the later ones are not queried and no use case is built.
        return new RegisterUserUseCase(repository.get(), authorizationRepository.get(), schedulersFacade.get());
    }

    
    public static CacheFactory newInstance(Provider<RestDomainRepository> repository,
                                           Provider<AuthorizationRepository> authorizationRepository,
                                           Provider<SchedulersFacade> schedulersFacade) {
        return new CacheFactory(repository, authorizationRepository, schedulersFacade);
    }
}
