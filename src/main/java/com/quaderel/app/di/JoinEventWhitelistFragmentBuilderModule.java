/*
 * Holds an injector interface and its abstract builder, both parameterised by
 * JoinEventWhitelistFragment, inside an abstract class that is never instantiated itself.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.global.joinevent.whitelist.JoinEventWhitelistFragment;

import dagger.android.AndroidInjector;

public abstract class JoinEventWhitelistFragmentBuilderModule {

    public interface Builder extends AndroidInjector<JoinEventWhitelistFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<JoinEventWhitelistFragment> {
        }
    }
}
