package com.quaderel.app.ui.global.joinevent.whitelist;

import com.quaderel.domain.event.usecase.EventWhitelistUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for WhiteListViewModel, which has a single dependency.
 */
public final class WhiteListViewModelFactory implements Factory<WhiteListViewModel> {
    private final Provider<EventWhitelistUseCase> eventWhitelistUseCase;

    public WhiteListViewModelFactory(Provider<EventWhitelistUseCase> eventWhitelistUseCase) {
        this.eventWhitelistUseCase = eventWhitelistUseCase;
    }

    @Override
    public WhiteListViewModel get() {
        return newWhitelistPresenter();
    }

    /**
     * Resolves the provider and builds a new ViewModel on every call; nothing is cached here.
     */
    public WhiteListViewModel newWhitelistPresenter() {
        return new WhiteListViewModel(eventWhitelistUseCase.get());
    }

    public static WhiteListViewModelFactory create(Provider<EventWhitelistUseCase> eventWhitelistUseCase) {
        return new WhiteListViewModelFactory(eventWhitelistUseCase);
    }
}
