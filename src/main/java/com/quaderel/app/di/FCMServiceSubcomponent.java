/*
 * Declares an AndroidInjector for FCMService and an abstract AndroidInjector.Builder for it,
 * nested in an empty outer class.
 */
package com.quaderel.app.di;

import com.quaderel.app.firebase.FCMService;

import dagger.android.AndroidInjector;

public abstract class FCMServiceSubcomponent {

    public interface Builder extends AndroidInjector<FCMService> {

        abstract class ViewModelSubcomponentBuilder extends AndroidInjector.Builder<FCMService> {
        }
    }
}
