/*
 * Holds an injector interface for SurveyCompletionDialog and its abstract AndroidInjector.Builder,
 * both parameterised by that dialog type.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.quiz.popup.SurveyCompletionDialog;

import dagger.android.AndroidInjector;

public abstract class SurveyCompletionDialogBuilderModule {

    public interface Builder extends AndroidInjector<SurveyCompletionDialog> {

        abstract class BuilderImpl extends AndroidInjector.Builder<SurveyCompletionDialog> {
        }
    }
}
