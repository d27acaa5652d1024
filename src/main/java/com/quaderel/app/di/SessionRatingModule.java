/*
 * Declares the AndroidInjector for SessionRatingFragment plus an abstract AndroidInjector.Builder
 * for the same fragment; the enclosing class has no members of its own.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.agenda.session.rating.SessionRatingFragment;

import dagger.android.AndroidInjector;

public abstract class SessionRatingModule {

    public interface SessionRatingSubcomponent extends AndroidInjector<SessionRatingFragment> {

        abstract class ViewModelSubcomponentBuilder extends AndroidInjector.Builder<SessionRatingFragment> {
        }
    }
}
