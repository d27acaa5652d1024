/*
 * Holds three providers and turns them into a Dagger Factory for PartnersViewModel. create() and
 * the constructor only store them, and get() defers to createPresenter, where all three are
 * resolved together.
 */
package com.quaderel.app.ui.event.partners;

import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;
import com.quaderel.domain.partners.factories.PartnerDetails;
import com.quaderel.domain.partners.factories.PartnerSearch;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * partnerDetailsProvider supplies PartnerDetails and partnerSearchProvider supplies PartnerSearch.
 */
public final class PartnersPresenterFactory implements Factory<PartnersViewModel> {

    public static PartnersPresenterFactory create(Provider<PartnerDetails> partnerDetailsProvider,
                                                  Provider<PartnerSearch> partnerSearchProvider, Provider<CheckIfComponentDataIsLoadedUseCase> componentUseCaseProvider) {
        // Parameters come in the same order as the constructor's. Each has its own type argument,
        // so a swap would not compile.
        return new PartnersPresenterFactory(partnerDetailsProvider, partnerSearchProvider, componentUseCaseProvider);
    }

    private final Provider<PartnerDetails> partnerDetailsProvider;
    private final Provider<PartnerSearch> partnerSearchProvider;
    /**
     * Yields the component-loaded check, passed as the view model's third argument.
     */
    private final Provider<CheckIfComponentDataIsLoadedUseCase> componentUseCaseProvider;

    public PartnersPresenterFactory(Provider<PartnerDetails> partnerDetailsProvider,
                                    Provider<PartnerSearch> partnerSearchProvider, Provider<CheckIfComponentDataIsLoadedUseCase> componentUseCaseProvider) {
        this.partnerDetailsProvider = partnerDetailsProvider;
        this.partnerSearchProvider = partnerSearchProvider;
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
        // Providers are resolved left to right. If one throws, the earlier results are dropped and
        // no view model is built.
        return new PartnersViewModel(partnerDetailsProvider.get(), partnerSearchProvider.get(), componentUseCaseProvider.get());
    }

}
