/*
 * Supplies ChangePasswordUseCase objects as a dagger Factory. It keeps a REST repository provider
 * and a scheduler facade provider. Each get() resolves both and builds a new use case from them,
 * so nothing is looked up before the first request.
 */
package com.quaderel.domain.settings.password;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.rest.RestDomainRepository;

import javax.inject.Provider;

public final class SettingsStoreFactory implements dagger.internal.Factory<ChangePasswordUseCase> {
    private final Provider<RestDomainRepository> restDomainRepository;

    private final Provider<SchedulersFacade> schedulerProvider;

    public SettingsStoreFactory(Provider<RestDomainRepository> restDomainRepository, Provider<SchedulersFacade> schedulerProvider) {
        this.restDomainRepository = restDomainRepository;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public ChangePasswordUseCase get() {
        return new ChangePasswordUseCase(restDomainRepository.get(), schedulerProvider.get());
    }

    /**
     * Static counterpart of the constructor; it stores the providers without resolving them.
     */
    public static SettingsStoreFactory create(Provider<RestDomainRepository> restDomainRepository, Provider<SchedulersFacade> schedulerProvider) {
        return new SettingsStoreFactory(restDomainRepository, schedulerProvider);
    }
}
