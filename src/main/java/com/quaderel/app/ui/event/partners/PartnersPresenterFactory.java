package com.quaderel.app.ui.event.partners;

import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;
import com.quaderel.domain.partners.factories.PartnerDetails;
import com.quaderel.domain.partners.factories.PartnerSearch;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * useCaseProvider supplies PartnerDetails and detailUseCaseProvider supplies PartnerSearch, so the
 * names do not track the types.
 */
public final class PartnersPresenterFactory implements Factory<PartnersViewModel> {

    public static PartnersPresenterFactory create(Provider<PartnerDetails> useCaseProvider,
                                                  Provider<PartnerSearch> detailUseCaseProvider, Provider<CheckIfComponentDataIsLoadedUseCase> componentUseCaseProvider) {
        return new PartnersPresenterFactory(useCaseProvider, detailUseCaseProvider, componentUseCaseProvider);
    }

    private final Provider<PartnerDetails> useCaseProvider;
    private final Provider<PartnerSearch> detailUseCaseProvider;
    private final Provider<CheckIfComponentDataIsLoadedUseCase> componentUseCaseProvider;

    public PartnersPresenterFactory(Provider<PartnerDetails> useCaseProvider,
                                    Provider<PartnerSearch> detailUseCaseProvider, Provider<CheckIfComponentDataIsLoadedUseCase> componentUseCaseProvider) {
        this.useCaseProvider = useCaseProvider;
        this.detailUseCaseProvider = detailUseCaseProvider;
        this.componentUseCaseProvider = componentUseCaseProvider;
    }

    @Override
    public PartnersViewModel get() {
        return createPresenter();
    }

    /**
     * Arguments go in PartnerDetails, PartnerSearch, CheckIfComponentDataIsLoadedUseCase order to
     * match PartnersViewModel's constructor. Each call builds a new presenter.
     */
    public PartnersViewModel createPresenter() {
        return new PartnersViewModel(useCaseProvider.get(), detailUseCaseProvider.get(), componentUseCaseProvider.get());
    }

}
