/*
 * Supplies InboxViewModel instances to Dagger from three stored providers. Two of them have
 * similar names but different types: inboxUseCase yields a GetInboxThreadsUseCase for many
 * threads, and getInboxThreadUseCase yields a GetInboxThreadUseCase for one thread. get forwards
 * to newInboxPresenter, which builds a fresh view model on every call.
 */
package com.quaderel.app.ui.global.inbox;

import com.quaderel.data.storage.inbox.InboxLiveDataProvider;
import com.quaderel.domain.inbox.GetInboxThreadsUseCase;
import com.quaderel.domain.inbox.GetInboxThreadUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxViewModelFactory implements Factory<InboxViewModel> {
    private final Provider<GetInboxThreadsUseCase> inboxUseCase;
    private final Provider<GetInboxThreadUseCase> getInboxThreadUseCase;
    private final Provider<InboxLiveDataProvider> inboxLiveDataProvider;

    public InboxViewModelFactory(Provider<GetInboxThreadsUseCase> inboxUseCase, Provider<GetInboxThreadUseCase> getInboxThreadUseCase, Provider<InboxLiveDataProvider> inboxLiveDataProvider) {
        this.inboxUseCase = inboxUseCase;
        this.getInboxThreadUseCase = getInboxThreadUseCase;
        this.inboxLiveDataProvider = inboxLiveDataProvider;
    }

    @Override
    public InboxViewModel get() {
        return newInboxPresenter();
    }

    public InboxViewModel newInboxPresenter() {
        // The providers are resolved fresh on each call, left to right, in the order the
        // InboxViewModel constructor expects: threads use case, single-thread use case, then the
        // LiveData provider.
        return new InboxViewModel(inboxUseCase.get(), getInboxThreadUseCase.get(), inboxLiveDataProvider.get());
    }

    public static InboxViewModelFactory create(Provider<GetInboxThreadsUseCase> inboxUseCase, Provider<GetInboxThreadUseCase> getInboxThreadUseCase, Provider<InboxLiveDataProvider> inboxLiveDataProvider) {
        return new InboxViewModelFactory(inboxUseCase, getInboxThreadUseCase, inboxLiveDataProvider);
    }
}
