package com.quaderel.app.ui.global.inbox;

import com.quaderel.data.storage.inbox.InboxLiveDataProvider;
import com.quaderel.domain.inbox.GetInboxThreadsUseCase;
import com.quaderel.domain.inbox.GetInboxThreadUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates InboxViewModel for Dagger. Only providers are kept, so dependencies are resolved per
 * get() call, not when the factory is built.
 */
public final class InboxViewModelFactory implements Factory<InboxViewModel> {
    private final Provider<GetInboxThreadsUseCase> inboxUseCase;
    private final Provider<GetInboxThreadUseCase> inboxMessagesUseCase;
    private final Provider<InboxLiveDataProvider> inboxStorage;

    public InboxViewModelFactory(Provider<GetInboxThreadsUseCase> inboxUseCase, Provider<GetInboxThreadUseCase> inboxMessagesUseCase, Provider<InboxLiveDataProvider> inboxStorage) {
        this.inboxUseCase = inboxUseCase;
        this.inboxMessagesUseCase = inboxMessagesUseCase;
        this.inboxStorage = inboxStorage;
    }

    @Override
    public InboxViewModel get() {
        return newInboxPresenter();
    }

    /**
     * Each call yields a fresh InboxViewModel. The three arguments bind by position and must
     * follow the constructor's parameter order.
     */
    public InboxViewModel newInboxPresenter() {
        return new InboxViewModel(inboxUseCase.get(), inboxMessagesUseCase.get(), inboxStorage.get());
    }

    public static InboxViewModelFactory create(Provider<GetInboxThreadsUseCase> inboxUseCase, Provider<GetInboxThreadUseCase> inboxMessagesUseCase, Provider<InboxLiveDataProvider> inboxStorage) {
        return new InboxViewModelFactory(inboxUseCase, inboxMessagesUseCase, inboxStorage);
    }
}
