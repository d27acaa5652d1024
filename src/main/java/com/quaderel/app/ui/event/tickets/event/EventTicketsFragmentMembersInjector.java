package com.quaderel.app.ui.event.tickets.event;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class EventTicketsFragmentMembersInjector {

    /**
     * Stores the factory directly in the fragment field, replacing any earlier value.
     */
    public static void setViewModelFactory(TicketsEventFragment ticketsEventFragment, ViewModelFactory viewModelFactory) {
        ticketsEventFragment.viewModelFactory = viewModelFactory;
    }
}
