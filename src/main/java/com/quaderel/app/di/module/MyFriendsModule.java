/*
 * Declares an injector interface named Subcomponent for MyFriendsFragment, extending
 * AndroidInjector, plus an abstract Builder for that fragment.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.ui.global.friends.myfriends.MyFriendsFragment;

import dagger.android.AndroidInjector;

public abstract class MyFriendsModule {

    public interface Subcomponent extends AndroidInjector<MyFriendsFragment> {

        abstract class Builder extends AndroidInjector.Builder<MyFriendsFragment> {
        }
    }
}
