/*
 * Declares only nested types: an injector interface for AuthorizeActivity and an empty abstract
 * builder base for it.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.global.authorize.AuthorizeActivity;

import dagger.android.AndroidInjector;

public abstract class AuthorizeActivitySubcomponentModule {

    public interface Builder extends AndroidInjector<AuthorizeActivity> {

        abstract class BaseBuilder extends AndroidInjector.Builder<AuthorizeActivity> { }
    }
}
