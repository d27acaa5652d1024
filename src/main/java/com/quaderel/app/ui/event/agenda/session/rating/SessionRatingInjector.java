package com.quaderel.app.ui.event.agenda.session.rating;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

/**
 * Sets the view model factory on {@link SessionRatingFragment}.
 */
public final class SessionRatingInjector {

    /**
     * Writes the package-visible field directly, with no null check, replacing any earlier value.
     */
    public static void injectPresenter(SessionRatingFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
