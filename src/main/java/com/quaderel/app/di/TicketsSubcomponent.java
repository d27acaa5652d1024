/*
 * Declares the AndroidInjector for TicketsFragment and an abstract builder extending
 * AndroidInjector.Builder; the outer class only wraps them.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.tickets.TicketsFragment;

import dagger.android.AndroidInjector;

public abstract class TicketsSubcomponent {

    public interface Builder extends AndroidInjector<TicketsFragment> {

        abstract class ViewModelSubcomponentBuilder extends AndroidInjector.Builder<TicketsFragment> {
        }
    }
}
