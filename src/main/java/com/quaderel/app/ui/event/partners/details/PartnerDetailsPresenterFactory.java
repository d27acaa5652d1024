/*
 * Turns a PartnerBooking provider and a PartnerSettings provider into a Dagger Factory. Each get()
 * runs createPresenter, which resolves both and builds a new PartnerDetailsViewModel.
 */
package com.quaderel.app.ui.event.partners.details;

import com.quaderel.domain.partners.factories.PartnerBooking;
import com.quaderel.domain.partners.factories.PartnerSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnerDetailsPresenterFactory implements Factory<PartnerDetailsViewModel> {

    public static PartnerDetailsPresenterFactory create(Provider<PartnerBooking> partnerUseCaseProvider, Provider<PartnerSettings> partnerSettingsProvider) {
        return new PartnerDetailsPresenterFactory(partnerUseCaseProvider, partnerSettingsProvider);
    }

    /**
     * Holds a PartnerBooking provider, whose value becomes the view model's first argument.
     */
    private final Provider<PartnerBooking> partnerUseCaseProvider;
    private final Provider<PartnerSettings> partnerSettingsProvider;

    public PartnerDetailsPresenterFactory(Provider<PartnerBooking> partnerUseCaseProvider, Provider<PartnerSettings> partnerSettingsProvider) {
        this.partnerUseCaseProvider = partnerUseCaseProvider;
        this.partnerSettingsProvider = partnerSettingsProvider;
    }

    @Override
    public PartnerDetailsViewModel get() {
        return createPresenter();
    }

    public PartnerDetailsViewModel createPresenter() {
        // Booking is resolved before settings. Both are fetched on each call, so any sharing
        // depends on the providers.
        return new PartnerDetailsViewModel(partnerUseCaseProvider.get(), partnerSettingsProvider.get());
    }

}
