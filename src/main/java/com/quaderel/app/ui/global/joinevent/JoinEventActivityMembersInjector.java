/*
 * Two static setters fill a JoinEventActivity's viewModelFactory and
 * fragmentDispatchingAndroidInjector fields. The second field receives a
 * DispatchingAndroidInjector typed for Fragment. The setters are independent, and each overwrites
 * its field.
 */
package com.quaderel.app.ui.global.joinevent;

import androidx.fragment.app.Fragment;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

import dagger.android.DispatchingAndroidInjector;

public final class JoinEventActivityMembersInjector {
    public static void injectViewModelFactory(JoinEventActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectAndroidInjector(JoinEventActivity instance, DispatchingAndroidInjector<Fragment> androidInjector) {
        instance.fragmentDispatchingAndroidInjector = androidInjector;
    }
}
