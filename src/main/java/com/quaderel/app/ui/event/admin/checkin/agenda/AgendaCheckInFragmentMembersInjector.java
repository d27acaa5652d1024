/*
 * Assigns the given ViewModelFactory to the agenda check-in fragment's viewModelFactory field,
 * replacing any previous value.
 */
package com.quaderel.app.ui.event.admin.checkin.agenda;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class AgendaCheckInFragmentMembersInjector {

    public static void injectAppSettings(AgendaCheckInFragment agendaCheckInFragment, ViewModelFactory viewModelFactory) {
        agendaCheckInFragment.viewModelFactory = viewModelFactory;
    }
}
