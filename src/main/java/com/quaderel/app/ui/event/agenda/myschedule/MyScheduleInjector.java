package com.quaderel.app.ui.event.agenda.myschedule;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

/**
 * Sets the view model factory on {@link MyScheduleFragment}.
 */
public final class MyScheduleInjector {

    /**
     * Writes the package-visible field directly, with no null check, replacing any earlier value.
     */
    public static void injectPresenter(MyScheduleFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
