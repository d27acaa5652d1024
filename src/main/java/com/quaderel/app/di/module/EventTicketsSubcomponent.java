/*
 * Declares an AndroidInjector for TicketsEventFragment, the type imported from the tickets event
 * package, with a nested abstract Builder of that type.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.ui.event.tickets.event.TicketsEventFragment;

import dagger.android.AndroidInjector;

public abstract class EventTicketsSubcomponent {

    public interface Subcomponent extends AndroidInjector<TicketsEventFragment> {

        abstract class Builder extends AndroidInjector.Builder<TicketsEventFragment> {
        }
    }
}
