/*
 * An abstract holder of two empty types: an AndroidInjector for BusinessMatchingMeetingFragment
 * and, nested in it, an abstract AndroidInjector.Builder.
 */
package com.quaderel.app.di;

import com.quaderel.app.ui.event.businessmatching.meeting.BusinessMatchingMeetingFragment;

import dagger.android.AndroidInjector;

public abstract class BusinessMatchingMeetingFragmentBuilderModule {

    public interface Builder extends AndroidInjector<BusinessMatchingMeetingFragment> {

        abstract class BuilderImpl extends AndroidInjector.Builder<BusinessMatchingMeetingFragment> {
        }
    }
}
