/*
 * Writes the given ViewModelFactory straight into the fragment's viewModelFactory field with no
 * check, so passing null leaves that field null.
 */
package com.quaderel.app.ui.event.agenda.session.discussion.question;

import com.quaderel.app.injection.viewmodel.ViewModelFactory;

/**
 * Sets the view model factory on {@link AddDiscussionQuestionFragment}.
 */
public final class AddDiscussionQuestionInjector {

    public static void injectPresenter(AddDiscussionQuestionFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
