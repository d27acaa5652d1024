/*
 * Declares an AndroidInjector for SessionTicketsFragment and a nested abstract builder for it; the
 * outer class only groups these types.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.tickets.session.SessionTicketsFragment;

import dagger.android.AndroidInjector;

public abstract class SessionTicketsSubcomponent {

    public interface Builder extends AndroidInjector<SessionTicketsFragment> {

        abstract class ViewModelSubcomponentBuilder extends AndroidInjector.Builder<SessionTicketsFragment> {
        }
    }
}
