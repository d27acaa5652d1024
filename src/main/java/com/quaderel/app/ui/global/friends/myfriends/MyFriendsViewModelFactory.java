package com.quaderel.app.ui.global.friends.myfriends;

import com.quaderel.data.storage.friends.FriendsLiveDataProvider;
import com.quaderel.domain.friends.myfriends.GetMyFriendsUseCase;
import com.quaderel.domain.friends.myfriends.GetPeopleYouMayKnowUseCase;
import com.quaderel.domain.friends.myfriends.UpdateMyFriendsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for MyFriendsViewModel. It holds providers rather than values, so nothing is
 * resolved until get() runs.
 */
public final class MyFriendsViewModelFactory implements Factory<MyFriendsViewModel> {
    private final Provider<GetPeopleYouMayKnowUseCase> friendsUseCase;
    private final Provider<GetMyFriendsUseCase> userUseCase;
    private final Provider<UpdateMyFriendsUseCase> syncFriendsUseCase;
    private final Provider<FriendsLiveDataProvider> friendsStorage;

    public MyFriendsViewModelFactory(Provider<GetPeopleYouMayKnowUseCase> friendsUseCase, Provider<GetMyFriendsUseCase>
        userUseCase, Provider<UpdateMyFriendsUseCase> syncFriendsUseCase, Provider<FriendsLiveDataProvider> friendsStorage) {
        this.friendsUseCase = friendsUseCase;
        this.userUseCase = userUseCase;
        this.syncFriendsUseCase = syncFriendsUseCase;
        this.friendsStorage = friendsStorage;
    }

    @Override
    public MyFriendsViewModel get() {
        return newMyFriendsPresenter();
    }

    /**
     * Every call resolves all four providers, left to right, and returns a new ViewModel.
     * Arguments bind by position, so this order must match the MyFriendsViewModel constructor.
     */
    public MyFriendsViewModel newMyFriendsPresenter() {
        return new MyFriendsViewModel(friendsUseCase.get(), userUseCase.get(), syncFriendsUseCase.get(), friendsStorage.get());
    }

    /**
     * Static counterpart of the constructor, with the same parameter order.
     */
    public static MyFriendsViewModelFactory create(Provider<GetPeopleYouMayKnowUseCase> friendsUseCase, Provider<GetMyFriendsUseCase>
        userUseCase, Provider<UpdateMyFriendsUseCase> syncFriendsUseCase, Provider<FriendsLiveDataProvider> friendsStorage) {
        return new MyFriendsViewModelFactory(friendsUseCase, userUseCase, syncFriendsUseCase, friendsStorage);
    }
}
