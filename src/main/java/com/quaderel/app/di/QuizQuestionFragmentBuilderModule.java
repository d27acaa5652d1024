/*
 * Groups an AndroidInjector interface for QuizQuestionFragment with an abstract builder of the
 * same type parameter, under an abstract class.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment;

import dagger.android.AndroidInjector;

public abstract class QuizQuestionFragmentBuilderModule {

    public interface Builder extends AndroidInjector<QuizQuestionFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<QuizQuestionFragment> {
        }
    }
}
