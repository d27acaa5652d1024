/*
 * Declares the AndroidInjector type for SessionDiscussionFragment plus an abstract builder for it;
 * the outer class holds no members.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.agenda.session.discussion.SessionDiscussionFragment;

import dagger.android.AndroidInjector;

public abstract class DiscussionModule {

    public interface DiscussionSubcomponent extends AndroidInjector<SessionDiscussionFragment> {

        abstract class ViewModelSubcomponentBuilder extends AndroidInjector.Builder<SessionDiscussionFragment> {
        }
    }
}
