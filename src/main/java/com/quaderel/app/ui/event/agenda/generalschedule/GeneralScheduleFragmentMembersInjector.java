/*
 * Stores the supplied ViewModelFactory in the general schedule fragment's viewModelFactory field,
 * replacing any value already there.
 */
package com.quaderel.app.ui.event.agenda.generalschedule;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

public final class GeneralScheduleFragmentMembersInjector {

    public static void injectAppSettings(GeneralScheduleFragment generalScheduleFragment, ViewModelFactory viewModelFactory) {
        generalScheduleFragment.viewModelFactory = viewModelFactory;
    }
}
