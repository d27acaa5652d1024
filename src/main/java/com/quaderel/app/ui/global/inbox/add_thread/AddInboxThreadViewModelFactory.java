/*
 * Creates AddInboxThreadViewModel instances for Dagger from three providers: the friends list use
 * case, a use case that looks up an inbox thread if one exists, and the friends LiveData provider.
 * The constructor and create only keep the providers. get calls newAddInboxThreadPresenter, which
 * resolves all three and returns a new view model each time, so no state carries over between
 * calls.
 */
package com.quaderel.app.ui.global.inbox.add_thread;

import com.quaderel.data.storage.friends.FriendsLiveDataProvider;
import com.quaderel.domain.friends.myfriends.GetMyFriendsUseCase;
import com.quaderel.domain.inbox.GetInboxThreadIfExistsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddInboxThreadViewModelFactory implements Factory<AddInboxThreadViewModel> {
    private final Provider<GetMyFriendsUseCase> getMyFriendsUseCase;
    private final Provider<GetInboxThreadIfExistsUseCase> getInboxThreadIfExistsUseCase;
    private final Provider<FriendsLiveDataProvider> friendsLiveDataProvider;

    public AddInboxThreadViewModelFactory(Provider<GetMyFriendsUseCase> getMyFriendsUseCase, Provider<GetInboxThreadIfExistsUseCase> getInboxThreadIfExistsUseCase, Provider<FriendsLiveDataProvider> friendsLiveDataProvider) {
        this.getMyFriendsUseCase = getMyFriendsUseCase;
        this.getInboxThreadIfExistsUseCase = getInboxThreadIfExistsUseCase;
        this.friendsLiveDataProvider = friendsLiveDataProvider;
    }

    @Override
    public AddInboxThreadViewModel get() {
        return newAddInboxThreadPresenter();
    }

    public AddInboxThreadViewModel newAddInboxThreadPresenter() {
        // Arguments are resolved left to right and must follow the AddInboxThreadViewModel
        // constructor's parameter order. The three provider types are all different, so a
        // misordered call fails to compile.
        return new AddInboxThreadViewModel(getMyFriendsUseCase.get(), getInboxThreadIfExistsUseCase.get(), friendsLiveDataProvider.get());
    }

    public static AddInboxThreadViewModelFactory create(Provider<GetMyFriendsUseCase> getMyFriendsUseCase, Provider<GetInboxThreadIfExistsUseCase> getInboxThreadIfExistsUseCase, Provider<FriendsLiveDataProvider> friendsLiveDataProvider) {
        return new AddInboxThreadViewModelFactory(getMyFriendsUseCase, getInboxThreadIfExistsUseCase, friendsLiveDataProvider);
    }
}
