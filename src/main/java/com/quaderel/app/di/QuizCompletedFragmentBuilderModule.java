/*
 * Declares an AndroidInjector for CompletedQuizFragment, the type imported from the quiz completed
 * package, together with a nested abstract builder for it.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.quiz.completed.CompletedQuizFragment;

import dagger.android.AndroidInjector;

public abstract class QuizCompletedFragmentBuilderModule {

    public interface Builder extends AndroidInjector<CompletedQuizFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<CompletedQuizFragment> {
        }
    }
}
