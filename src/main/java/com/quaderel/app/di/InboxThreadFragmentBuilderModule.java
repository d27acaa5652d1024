/*
 * Declares an injector interface for InboxThreadFragment, which inherits
 * inject(InboxThreadFragment) from AndroidInjector, plus an abstract builder for it.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment;

import dagger.android.AndroidInjector;

public abstract class InboxThreadFragmentBuilderModule {

    public interface Builder extends AndroidInjector<InboxThreadFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<InboxThreadFragment> {
        }
    }
}
