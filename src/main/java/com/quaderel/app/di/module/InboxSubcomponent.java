/*
 * Holds an AndroidInjector interface for InboxFragment and its abstract Builder, nested in an
 * abstract class.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.ui.global.inbox.InboxFragment;

import dagger.android.AndroidInjector;

public abstract class InboxSubcomponent {

    public interface Subcomponent extends AndroidInjector<InboxFragment> {

        abstract class Builder extends AndroidInjector.Builder<InboxFragment> {
        }
    }
}
