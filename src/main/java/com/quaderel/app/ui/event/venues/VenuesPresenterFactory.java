/*
 * Supplies VenuesMapViewModel instances. It stores providers for a StorageManager, a VenueSummary
 * and a VenueDetails, and builds a new view model from their current values on every get call.
 */
package com.quaderel.app.ui.event.venues;

import com.quaderel.data.storage.StorageManager;
import com.quaderel.domain.venues.factory.VenueDetails;
import com.quaderel.domain.venues.factory.VenueSummary;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VenuesPresenterFactory implements Factory<VenuesMapViewModel> {
    private final Provider<StorageManager> storageProvider;
    private final Provider<VenueDetails> venueDetailsUseCase;
    private final Provider<VenueSummary> venueSummaryUseCase;

    /**
     * Arguments arrive as storage, summary, then details, which is the order get passes them on.
     * This differs from the field declaration order.
     */
    public VenuesPresenterFactory(Provider<StorageManager> provider, Provider<VenueSummary> provider2, Provider<VenueDetails> provider3) {
        this.storageProvider = provider;
        this.venueSummaryUseCase = provider2;
        this.venueDetailsUseCase = provider3;
    }

    @Override // javax.inject.Provider
    public VenuesMapViewModel get() {
        StorageManager storageManager = this.storageProvider.get();
        VenueSummary venueSummary = this.venueSummaryUseCase.get();
        VenueDetails venueDetails = this.venueDetailsUseCase.get();
        return new VenuesMapViewModel(storageManager, venueSummary, venueDetails);
    }

    /**
     * Static shortcut for the constructor, taking the same three providers in order.
     */
    public static VenuesPresenterFactory create(Provider<StorageManager> provider, Provider<VenueSummary> provider2, Provider<VenueDetails> provider3) {
        return new VenuesPresenterFactory(provider, provider2, provider3);
    }
}
