/*
 * Supplies CountriesListUseCase objects to the dependency graph as a dagger Factory. The
 * constructor only stores one provider for SchedulersFacade and one for CommonDataRepository.
 * get() resolves both and passes them to a new use case, so each call yields a separate
 * CountriesListUseCase.
 */
package com.quaderel.domain.settings.editprofile;

import com.quaderel.domain.common.scheduler.SchedulersFacade;
import com.quaderel.domain.repository.storage.CommonDataRepository;

import javax.inject.Provider;

public final class EditProfileFactory implements dagger.internal.Factory<CountriesListUseCase> {
    private final Provider<SchedulersFacade> schedulerProvider;

    private final Provider<CommonDataRepository> commonDataRepository;

    public EditProfileFactory(Provider<SchedulersFacade> schedulerProvider, Provider<CommonDataRepository> commonDataRepository) {
        this.schedulerProvider = schedulerProvider;
        this.commonDataRepository = commonDataRepository;
    }

    @Override
    public CountriesListUseCase get() {
        return new CountriesListUseCase(schedulerProvider.get(), commonDataRepository.get());
    }

    /**
     * Static creation path with the same effect as the constructor; neither provider is called
     * here.
     */
    public static EditProfileFactory create(Provider<SchedulersFacade> schedulerProvider, Provider<CommonDataRepository> commonDataRepository) {
        return new EditProfileFactory(schedulerProvider, commonDataRepository);
    }
}
