/*
 * Assigns the given ViewModelFactory to a MyFriendsFragment's viewModelFactory field, replacing
 * any earlier value; a null fragment throws NullPointerException.
 */
package com.quaderel.app.ui.global.friends.myfriends;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class MyFriendsMembersInjector {
    public static void injectViewModelFactory(MyFriendsFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
