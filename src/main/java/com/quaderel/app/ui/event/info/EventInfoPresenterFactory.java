/*
 * Wraps a provider of the event-with-components observe use case in a Dagger Factory. Each get()
 * goes through createPresenter and builds a fresh EventInfoViewModel.
 */
package com.quaderel.app.ui.event.info;

import com.quaderel.domain.event.usecase.ObserveEventWithComponentsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventInfoPresenterFactory implements Factory<EventInfoViewModel> {

    private final Provider<ObserveEventWithComponentsUseCase> observeEventWithComponentsUseCaseProvider;

    public EventInfoPresenterFactory(Provider<ObserveEventWithComponentsUseCase> observeEventWithComponentsUseCaseProvider) {
        this.observeEventWithComponentsUseCaseProvider = observeEventWithComponentsUseCaseProvider;
    }

    public static EventInfoPresenterFactory create(Provider<ObserveEventWithComponentsUseCase> observeEventWithComponentsUseCaseProvider) {
        return new EventInfoPresenterFactory(observeEventWithComponentsUseCaseProvider);
    }

    @Override
    public EventInfoViewModel get() {
        return createPresenter();
    }

    public EventInfoViewModel createPresenter() {
        // The use case is fetched from the provider when this runs, not at construction, so a null
        // or failing provider only shows up here.
        return new EventInfoViewModel(observeEventWithComponentsUseCaseProvider.get());
    }
}
