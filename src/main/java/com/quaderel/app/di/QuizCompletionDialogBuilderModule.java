/*
 * Declares an injector interface for QuizCompletionDialog, extending AndroidInjector, with an
 * abstract AndroidInjector.Builder nested inside it.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.quiz.popup.QuizCompletionDialog;

import dagger.android.AndroidInjector;

public abstract class QuizCompletionDialogBuilderModule {

    public interface Builder extends AndroidInjector<QuizCompletionDialog> {

        abstract class BuilderImpl extends AndroidInjector.Builder<QuizCompletionDialog> {
        }
    }
}
