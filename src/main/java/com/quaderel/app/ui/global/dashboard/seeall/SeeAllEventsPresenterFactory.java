/*
 * Produces SeeAllEventsViewModel objects from four providers: a Context, a BookingSummary, a
 * RemoteEventCallUseCase and an ObserveEventWithComponentsUseCase. These are a subset of the
 * dashboard factory's provider types, without its my-events and repository ones. Every get() runs
 * createPresenter, which resolves the four providers and builds a new view model each time.
 */
package com.quaderel.app.ui.global.dashboard.seeall;

import android.content.Context;

import com.quaderel.domain.event.usecase.ObserveEventWithComponentsUseCase;
import com.quaderel.domain.event.usecase.RemoteEventCallUseCase;
import com.quaderel.domain.booking.summary.BookingSummary;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeeAllEventsPresenterFactory implements Factory<SeeAllEventsViewModel> {

    private final Provider<Context> context;

    private final Provider<BookingSummary> getEventsUseCase;

    private final Provider<RemoteEventCallUseCase> getEventsNearYouUseCase;

    private final Provider<ObserveEventWithComponentsUseCase> observeEventWithComponentsUseCase;

    /**
     * Only captures the providers; nothing is resolved until a view model is requested.
     */
    public SeeAllEventsPresenterFactory(
            Provider<Context> context,
            Provider<BookingSummary> getEventsUseCase,
            Provider<RemoteEventCallUseCase> getEventsNearYouUseCase,
            Provider<ObserveEventWithComponentsUseCase> observeEventWithComponentsUseCase) {
        this.context = context;
        this.getEventsUseCase = getEventsUseCase;
        this.getEventsNearYouUseCase = getEventsNearYouUseCase;
        this.observeEventWithComponentsUseCase = observeEventWithComponentsUseCase;
    }

    @Override
    public SeeAllEventsViewModel get() {
        return createPresenter();
    }

    public SeeAllEventsViewModel createPresenter() {
        // The argument order is Context, booking summary, remote event call use case, then
        // observe-with-components use case, matching SeeAllEventsViewModel's constructor.
        return new SeeAllEventsViewModel(context.get(), getEventsUseCase.get(),
                getEventsNearYouUseCase.get(), observeEventWithComponentsUseCase.get());
    }

    public static SeeAllEventsPresenterFactory create(
            Provider<Context> context,
            Provider<BookingSummary> getEventsUseCase,
            Provider<RemoteEventCallUseCase> getEventsNearYouUseCase,
            Provider<ObserveEventWithComponentsUseCase> observeEventWithComponentsUseCase) {
        // Equivalent to the constructor, with identical argument order.
        return new SeeAllEventsPresenterFactory(context, getEventsUseCase, getEventsNearYouUseCase, observeEventWithComponentsUseCase);
    }

}
