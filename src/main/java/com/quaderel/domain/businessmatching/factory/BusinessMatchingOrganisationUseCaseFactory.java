/*
 * Produces BusinessMatchingOrganisationUseCase objects for Dagger's Factory interface from a
 * BusinessMatchingRepository provider and a SchedulersFacade provider. The providers are stored
 * once, and each get() call resolves them again through createInstance() and constructs a new use
 * case.
 */
package com.quaderel.domain.businessmatching.factory;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.BusinessMatchingRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BusinessMatchingOrganisationUseCaseFactory implements Factory<BusinessMatchingOrganisationUseCase> {
    
    private final Provider<BusinessMatchingRepository> repository;
    
    private final Provider<SchedulersFacade> schedulersFacade;
    
    @Override
    public BusinessMatchingOrganisationUseCase get() {
        return createInstance();
    }

    
    /**
     * Keeps the providers as given, with no null check. A null provider only fails when
     * createInstance() calls get() on it.
     */
    public BusinessMatchingOrganisationUseCaseFactory(Provider<BusinessMatchingRepository> repository,
                                                      Provider<SchedulersFacade> schedulersFacade) {
        this.repository = repository;
        this.schedulersFacade = schedulersFacade;
    }

    
    public BusinessMatchingOrganisationUseCase createInstance() {
        return new BusinessMatchingOrganisationUseCase(repository.get(), schedulersFacade.get());
    }

    
    public static BusinessMatchingOrganisationUseCaseFactory newInstance(Provider<BusinessMatchingRepository> repository,
                                                                         Provider<SchedulersFacade> schedulersFacade) {
        return new BusinessMatchingOrganisationUseCaseFactory(repository, schedulersFacade);
    }
}
