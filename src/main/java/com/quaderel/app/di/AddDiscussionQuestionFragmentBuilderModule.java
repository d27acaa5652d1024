/*
 * Pairs an AndroidInjector interface for AddDiscussionQuestionFragment with an abstract builder of
 * that injector; BuilderImpl, declared in an interface, is implicitly public and static.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionFragment;

import dagger.android.AndroidInjector;

public abstract class AddDiscussionQuestionFragmentBuilderModule {

    public interface Builder extends AndroidInjector<AddDiscussionQuestionFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<AddDiscussionQuestionFragment> {
        }
    }
}
