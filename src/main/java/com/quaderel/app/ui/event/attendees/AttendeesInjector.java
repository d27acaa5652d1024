package com.quaderel.app.ui.event.attendees;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

/**
 * Sets the view model factory on {@link AttendeesFragment}.
 */
public final class AttendeesInjector {

    /**
     * Writes the package-visible field directly, with no null check, replacing any earlier value.
     */
    public static void injectPresenter(AttendeesFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
