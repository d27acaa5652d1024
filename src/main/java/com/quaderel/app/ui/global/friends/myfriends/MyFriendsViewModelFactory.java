/*
 * Builds MyFriendsViewModel instances for Dagger from four providers. The constructor and create
 * only store the providers without resolving them. Each get call goes through
 * newMyFriendsPresenter, which asks every provider for a value and passes the four results to a
 * new view model. Nothing is kept between calls except the providers themselves, so two get calls
 * return two separate view models.
 */
package com.quaderel.app.ui.global.friends.myfriends;

import com.quaderel.data.storage.friends.FriendsLiveDataProvider;
import com.quaderel.domain.friends.myfriends.GetMyFriendsUseCase;
import com.quaderel.domain.friends.myfriends.GetPeopleYouMayKnowUseCase;
import com.quaderel.domain.friends.myfriends.UpdateMyFriendsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyFriendsViewModelFactory implements Factory<MyFriendsViewModel> {
    private final Provider<GetPeopleYouMayKnowUseCase> getPeopleYouMayKnowUseCase;
    private final Provider<GetMyFriendsUseCase> getMyFriendsUseCase;
    private final Provider<UpdateMyFriendsUseCase> updateMyFriendsUseCase;
    private final Provider<FriendsLiveDataProvider> friendsLiveDataProvider;

    public MyFriendsViewModelFactory(Provider<GetPeopleYouMayKnowUseCase> getPeopleYouMayKnowUseCase, Provider<GetMyFriendsUseCase>
        getMyFriendsUseCase, Provider<UpdateMyFriendsUseCase> updateMyFriendsUseCase, Provider<FriendsLiveDataProvider> friendsLiveDataProvider) {
        this.getPeopleYouMayKnowUseCase = getPeopleYouMayKnowUseCase;
        this.getMyFriendsUseCase = getMyFriendsUseCase;
        this.updateMyFriendsUseCase = updateMyFriendsUseCase;
        this.friendsLiveDataProvider = friendsLiveDataProvider;
    }

    @Override
    public MyFriendsViewModel get() {
        // No instance is cached here, so whether view models share their dependencies depends on
        // how the four providers are bound.
        return newMyFriendsPresenter();
    }

    public MyFriendsViewModel newMyFriendsPresenter() {
        // Java evaluates the provider calls left to right, and their order must match the
        // MyFriendsViewModel constructor's parameters. If one provider throws, the later ones are
        // not called and the exception reaches the caller of get.
        return new MyFriendsViewModel(getPeopleYouMayKnowUseCase.get(), getMyFriendsUseCase.get(), updateMyFriendsUseCase.get(), friendsLiveDataProvider.get());
    }

    public static MyFriendsViewModelFactory create(Provider<GetPeopleYouMayKnowUseCase> getPeopleYouMayKnowUseCase, Provider<GetMyFriendsUseCase>
        getMyFriendsUseCase, Provider<UpdateMyFriendsUseCase> updateMyFriendsUseCase, Provider<FriendsLiveDataProvider> friendsLiveDataProvider) {
        return new MyFriendsViewModelFactory(getPeopleYouMayKnowUseCase, getMyFriendsUseCase, updateMyFriendsUseCase, friendsLiveDataProvider);
    }
}
