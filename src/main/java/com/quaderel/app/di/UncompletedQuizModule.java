/*
 * Declares the AndroidInjector type for UncompletedQuizFragment and an abstract
 * AndroidInjector.Builder for that fragment; the outer class contributes nothing else.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.quiz.uncompleted.UncompletedQuizFragment;

import dagger.android.AndroidInjector;

public abstract class UncompletedQuizModule {

    public interface UncompletedQuizSubcomponent extends AndroidInjector<UncompletedQuizFragment> {

        abstract class ViewModelSubcomponentBuilder extends AndroidInjector.Builder<UncompletedQuizFragment> {
        }
    }
}
