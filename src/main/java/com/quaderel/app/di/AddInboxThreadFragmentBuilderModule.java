/*
 * An AndroidInjector for AddInboxThreadFragment and, inside it, an abstract
 * AndroidInjector.Builder; neither adds methods of its own.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadFragment;

import dagger.android.AndroidInjector;

public abstract class AddInboxThreadFragmentBuilderModule {

    public interface Builder extends AndroidInjector<AddInboxThreadFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<AddInboxThreadFragment> {
        }
    }
}
