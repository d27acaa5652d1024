package com.quaderel.app.ui.event.agenda.session.discussion;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

/**
 * Sets the view model factory on {@link SessionDiscussionFragment}.
 */
public final class DiscussionInjector {

    /**
     * Writes the package-visible field directly, with no null check, and overwrites whatever was
     * set before.
     */
    public static void injectPresenter(SessionDiscussionFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
