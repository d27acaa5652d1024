/*
 * Declares an AndroidInjector for SessionDescriptionFragment and an abstract builder extending
 * AndroidInjector.Builder for that fragment; the outer class adds no members.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.agenda.session.SessionDescriptionFragment;

import dagger.android.AndroidInjector;

public abstract class SessionModule {

    public interface SessionSubcomponent extends AndroidInjector<SessionDescriptionFragment> {

        abstract class ViewModelSubcomponentBuilder extends AndroidInjector.Builder<SessionDescriptionFragment> {
        }
    }
}
