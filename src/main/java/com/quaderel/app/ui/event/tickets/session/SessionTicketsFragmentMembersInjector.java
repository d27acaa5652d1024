package com.quaderel.app.ui.event.tickets.session;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class SessionTicketsFragmentMembersInjector {

    /**
     * Stores the factory directly in the fragment field, replacing any earlier value.
     */
    public static void setViewModelFactory(SessionTicketsFragment sessionTicketsFragment, ViewModelFactory viewModelFactory) {
        sessionTicketsFragment.viewModelFactory = viewModelFactory;
    }
}
