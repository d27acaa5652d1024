/*
 * Declares an injector interface named Subcomponent for GeneralScheduleFragment, with an abstract
 * Builder extending AndroidInjector.Builder of that fragment.
 */
package com.quaderel.app.di.module;

import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment;

import dagger.android.AndroidInjector;

public abstract class GeneralScheduleSubcomponent {

    public interface Subcomponent extends AndroidInjector<GeneralScheduleFragment> {

        abstract class Builder extends AndroidInjector.Builder<GeneralScheduleFragment> {
        }
    }
}
