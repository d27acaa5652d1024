/*
 * Produces WhiteListViewModel instances from a single RemoteEventRequestUseCase provider. get
 * delegates to newWhitelistPresenter, which resolves the provider and wraps the result in a new
 * view model each time.
 */
package com.quaderel.app.ui.global.joinevent.whitelist;

import com.quaderel.domain.event.usecase.RemoteEventRequestUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhiteListViewModelFactory implements Factory<WhiteListViewModel> {
    private final Provider<RemoteEventRequestUseCase> sendRequestForWhiteListUseCase;

    public WhiteListViewModelFactory(Provider<RemoteEventRequestUseCase> sendRequestForWhiteListUseCase) {
        this.sendRequestForWhiteListUseCase = sendRequestForWhiteListUseCase;
    }

    @Override
    public WhiteListViewModel get() {
        return newWhitelistPresenter();
    }

    public WhiteListViewModel newWhitelistPresenter() {
        // The provider is resolved on every call rather than once, so its binding decides whether
        // view models share one use case instance.
        return new WhiteListViewModel(sendRequestForWhiteListUseCase.get());
    }

    public static WhiteListViewModelFactory create(Provider<RemoteEventRequestUseCase> sendRequestForWhiteListUseCase) {
        return new WhiteListViewModelFactory(sendRequestForWhiteListUseCase);
    }
}
