/*
 * Supplies VenuesViewModel instances by storing a Context provider and three use case providers.
 * On each get call it builds a new view model from their current values, passed in
 * constructor-parameter order. Nothing beyond the providers is retained.
 */
package com.quaderel.app.ui.event.venues;

import android.content.Context;

import com.quaderel.domain.component.usecase.CheckIfComponentDataIsLoadedUseCase;
import com.quaderel.domain.venues.factory.Venue;
import com.quaderel.domain.venues.factory.VenueDetails;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VenuesListPresenterFactory implements Factory<VenuesViewModel> {
    private final Provider<CheckIfComponentDataIsLoadedUseCase> checkIfComponentDataIsLoadedUseCase;
    private final Provider<Context> contextProvider;
    /**
     * Holds the VenueDetails provider, passed third to the view model.
     */
    private final Provider<VenueDetails> venueDetailsUseCase;
    /**
     * Holds the Venue provider, passed fourth to the view model.
     */
    private final Provider<Venue> venueUseCase;

    /**
     * Order is Context, data-loaded check, VenueDetails, then Venue. This matches the
     * VenuesViewModel constructor call in get.
     */
    public VenuesListPresenterFactory(Provider<Context> provider, Provider<CheckIfComponentDataIsLoadedUseCase> provider2, Provider<VenueDetails> provider3, Provider<Venue> provider4) {
        this.contextProvider = provider;
        this.checkIfComponentDataIsLoadedUseCase = provider2;
        this.venueDetailsUseCase = provider3;
        this.venueUseCase = provider4;
    }

    @Override // javax.inject.Provider
    public VenuesViewModel get() {
        Context context = this.contextProvider.get();
        CheckIfComponentDataIsLoadedUseCase checkIfComponentDataIsLoadedUseCase = this.checkIfComponentDataIsLoadedUseCase.get();
        VenueDetails venueDetails = this.venueDetailsUseCase.get();
        Venue venue = this.venueUseCase.get();
        return new VenuesViewModel(context, checkIfComponentDataIsLoadedUseCase, venueDetails, venue);
    }

    /**
     * Static shortcut for the constructor, with identical parameter order.
     */
    public static VenuesListPresenterFactory create(Provider<Context> provider, Provider<CheckIfComponentDataIsLoadedUseCase> provider2, Provider<VenueDetails> provider3, Provider<Venue> provider4) {
        return new VenuesListPresenterFactory(provider, provider2, provider3, provider4);
    }
}
