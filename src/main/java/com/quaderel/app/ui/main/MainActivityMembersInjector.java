/*
 * Sets four MainActivity fields, each through its own injectMembers overload: the navigation
 * manager, the view model factory, the fragment injector and the push notification helper. Java
 * picks the overload from the second argument's declared type. The four calls write different
 * fields, so they can run in any order.
 */
package com.quaderel.app.ui.main;

import androidx.fragment.app.Fragment;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;
import com.quaderel.app.firebase.PushNotificationHelper;
import com.quaderel.app.menu.NavigationManager;

import dagger.android.DispatchingAndroidInjector;

public final class MainActivityMembersInjector {

    public static void injectMembers(MainActivity instance, NavigationManager navigationManager) {
        instance.navigationManager = navigationManager;
    }

    public static void injectMembers(MainActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectMembers(
            MainActivity instance,
            DispatchingAndroidInjector<Fragment> fragmentInjector
    ) {
        instance.fragmentInjector = fragmentInjector;
    }

    public static void injectMembers(
         MainActivity instance,
         PushNotificationHelper pushNotificationHelper
    ) {
        instance.pushNotificationHelper = pushNotificationHelper;
    }
 }
