package com.quaderel.app.ui.event.agenda.session;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

/**
 * Sets the view model factory on {@link SessionDescriptionFragment}.
 */
public final class SessionInjector {

    /**
     * Writes the package-visible field directly, with no null check, replacing any earlier value.
     */
    public static void injectPresenter(SessionDescriptionFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
