package com.quaderel.app.ui.global.inbox.add_thread;

import com.quaderel.data.storage.friends.FriendsLiveDataProvider;
import com.quaderel.domain.friends.myfriends.GetMyFriendsUseCase;
import com.quaderel.domain.inbox.GetInboxThreadIfExistsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory for AddInboxThreadViewModel. Providers are held, not their values, so each get()
 * resolves them again.
 */
public final class AddInboxThreadViewModelFactory implements Factory<AddInboxThreadViewModel> {
    private final Provider<GetMyFriendsUseCase> userUseCase;
    private final Provider<GetInboxThreadIfExistsUseCase> addInboxThreadUseCase;
    private final Provider<FriendsLiveDataProvider> friendsStorage;

    public AddInboxThreadViewModelFactory(Provider<GetMyFriendsUseCase> userUseCase, Provider<GetInboxThreadIfExistsUseCase> addInboxThreadUseCase, Provider<FriendsLiveDataProvider> friendsStorage) {
        this.userUseCase = userUseCase;
        this.addInboxThreadUseCase = addInboxThreadUseCase;
        this.friendsStorage = friendsStorage;
    }

    @Override
    public AddInboxThreadViewModel get() {
        return newAddInboxThreadPresenter();
    }

    /**
     * Builds a new ViewModel on every call. Binding is positional, so change this order only
     * together with the AddInboxThreadViewModel constructor.
     */
    public AddInboxThreadViewModel newAddInboxThreadPresenter() {
        return new AddInboxThreadViewModel(userUseCase.get(), addInboxThreadUseCase.get(), friendsStorage.get());
    }

    /**
     * Static equivalent of the constructor.
     */
    public static AddInboxThreadViewModelFactory create(Provider<GetMyFriendsUseCase> userUseCase, Provider<GetInboxThreadIfExistsUseCase> addInboxThreadUseCase, Provider<FriendsLiveDataProvider> friendsStorage) {
        return new AddInboxThreadViewModelFactory(userUseCase, addInboxThreadUseCase, friendsStorage);
    }
}
